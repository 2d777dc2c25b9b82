package com.valretor.superdupermm.scan;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Scan requests waiting for the engine's worker, and the results waiting for their callers. The
 * callers and the worker share it, so every method locks the queue.
 */
public class SDScanQueue {

    public static class AppsRequest {
        public long id;
        public SDAppList appList;
        public boolean sysPackagesFlg;
    }

    public static class AppsResult {
        public long id;
        public SDAppList list;
    }

    private long lastId = 0;
    private final LinkedList<AppsRequest> requests = new LinkedList<AppsRequest>();
    private final List<AppsResult> results = new ArrayList<AppsResult>();

    public synchronized AppsRequest addRequest(SDAppList appList, boolean sysPackagesFlg) {
        AppsRequest request = new AppsRequest();
        request.id = ++lastId;
        request.appList = appList;
        request.sysPackagesFlg = sysPackagesFlg;
        requests.add(request);
        return request;
    }

    public synchronized boolean contains(AppsRequest request) {
        return requests.contains(request);
    }

    public synchronized int size() {
        return requests.size();
    }

    public synchronized AppsRequest peek() {
        return requests.peek();
    }

    public synchronized void remove() {
        requests.poll();
    }

    public AppsResult createResult(long id, SDAppList list) {
        AppsResult result = new AppsResult();
        result.id = id;
        result.list = list;
        return result;
    }

    public synchronized void addResult(AppsResult result) {
        results.add(result);
    }

    public synchronized boolean resultsEmpty() {
        return results.isEmpty();
    }

    /**
     * A copy, so the caller may remove a result while it iterates.
     */
    public synchronized Iterable<AppsResult> getResults() {
        return new ArrayList<AppsResult>(results);
    }

    public synchronized void removeResult(AppsResult result) {
        results.remove(result);
    }
}

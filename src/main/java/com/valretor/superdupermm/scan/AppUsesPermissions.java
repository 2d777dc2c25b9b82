/*
 * Collects the permission filters that one scanned package uses, along with each filter's
 * protection level and priority. Entries live in a table keyed by insertion order: 0 for the first
 * entry, 1 for the second, and so on. Entries can be looked up by index, tested for presence, and
 * updated in place by matching their filter. Because nothing is ever removed, the keys stay dense
 * from 0 to size() - 1.
 */
package com.valretor.superdupermm.scan;

import com.valretor.superdupermm.data.SDIntentFilters.Filter;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * 
 * Holds the permission filters used by a scanned app package,
 * keyed by insertion index.
 * 
 */

public class AppUsesPermissions {

	/** Table names and column names of permission appPermissions tables */
	public static final String APP_USES_PERMISSIONS_TBL = "UsesPermission";
	public static final String[] APP_USES_PERMISSIONS_COLUMNS = { "up_ID", "up_permission_ID", "up_package_ID", "up_priority_num", "up_protection_lvl_num" };
	/**
	 * Keys are assigned from size() at insertion time, so they double as a running index.
	 */
	private Hashtable<Integer, UsesFilter> perms = new Hashtable<Integer,UsesFilter>();
	/**
	 * Stays -1 until a caller assigns the package id.
	 */
	public int pkgId = -1;

	public class UsesFilter {
		public int permId;
		public int permProtectionLvl;
		public int permPriority;
		public Filter mFilter;
		public UsesFilter(int id, int protectionLvl, int priority, Filter filter) {
			this.permId = id;
			this.permProtectionLvl = protectionLvl;
			this.permPriority = priority;
			this.mFilter = filter;
		}
		/**
		 * Hash and equality use only the owning AppUsesPermissions instance and the filter, so
		 * permId, level and priority never affect a match. Entries from different owners are never
		 * equal.
		 */
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + getOuterType().hashCode();
			result = prime * result + ((mFilter == null) ? 0 : mFilter.hashCode());
			return result;
		}
		@Override
		public boolean equals(Object obj) {
			if (this == obj) return true;
			if (obj == null) return false;
			if (getClass() != obj.getClass()) return false;
			UsesFilter other = (UsesFilter) obj;
			if (!getOuterType().equals(other.getOuterType())) return false;
			if (mFilter == null) {
				if (other.mFilter != null) return false;
			} else if (!mFilter.equals(other.mFilter)) return false;
			return true;
		}
		private AppUsesPermissions getOuterType() {
			return AppUsesPermissions.this;
		}
	}
	
	public void setFilter(Filter filter, int level, int priority) {
		// The key and permId are both the size before insertion; for example, a third filter gets
		// key 2 and permId 2. Duplicate filters are not rejected.
		this.perms.put(this.perms.size(), new UsesFilter(this.perms.size(), level, priority, filter));
	}

	public void setFilter(UsesFilter filter) {
		// The passed entry's own permId is kept and may differ from its key.
		this.perms.put(this.perms.size(), filter);
	}

	public UsesFilter getFilter(int idx) {
		return this.perms.get(idx);
	}

	/**
	 * Matches by filter and owning instance only, through UsesFilter.equals.
	 */
	public boolean contains(UsesFilter filter) {
		return this.perms.containsValue(filter);
	}

	/**
	 * Linear scan that compares only the stored filters, so entries from any owner are matched.
	 */
	public boolean contains(Filter filter) {
		boolean rc = false;
		for (UsesFilter uf: this.perms.values()) {
			if (uf.mFilter.equals(filter)) {
				rc = true; break;
			}
		}
		return rc;
	}

	/**
	 * Every entry whose filter equals the given one is updated, not just the first.
	 */
	public void setFilterLevel(UsesFilter filter, int level) {
		for (UsesFilter uf: this.perms.values()) {
			if (uf.mFilter.equals(filter.mFilter)) {
				uf.permProtectionLvl = level;
			}
		}
	}

	public void setFilterLevel(Filter filter, int level) {
		for (UsesFilter uf: this.perms.values()) {
			if (uf.mFilter.equals(filter)) {
				uf.permProtectionLvl = level;
			}
		}
	}

	/**
	 * As with the level setters, every entry with an equal filter gets the new priority.
	 */
	public void setFilterPriority(UsesFilter filter, int priority) {
		for (UsesFilter uf: this.perms.values()) {
			if (uf.mFilter.equals(filter.mFilter)) {
				uf.permPriority = priority;
			}
		}
	}

	public void setFilterPriority(Filter filter, int priority) {
		for (UsesFilter uf: this.perms.values()) {
			if (uf.mFilter.equals(filter)) {
				uf.permPriority = priority;
			}
		}
	}

	public int size() {
		return this.perms.size();
	}

	public Enumeration<Integer> keys() {
		return this.perms.keys();
	}

}

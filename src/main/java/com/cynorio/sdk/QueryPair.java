/*
 * Mutable key-value pair whose equals and hashCode both come from its two parts, so changing a
 * part after the pair is put in a hash set or used as a map key changes where it belongs.
 */
package com.cynorio.sdk;

class QueryPair<A, B> {
    private A key;
    private B value;

    QueryPair(A key, B value) {
        this.key = key;
        this.value = value;
    }

    A getKey() {
        return key;
    }

    void setKey(A key) {
        this.key = key;
    }

    B getValue() {
        return value;
    }

    void setValue(B value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof QueryPair) {
            QueryPair otherObj = (QueryPair) other;
            // Each part matches when both are null, the same reference, or equal by equals; null
            // never matches non-null.
            return ((this.key == otherObj.key
                    || (this.key != null && otherObj.key != null && this.key.equals(otherObj.key)))
                    && (this.value == otherObj.value
                    || (this.value != null && otherObj.value != null && this.value.equals(otherObj.value))));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null part counts as 0; key hash 2 and value hash 5 give 31*2+5 = 67.
        int result = key != null ? key.hashCode() : 0;
        return 31 * result + (value != null ? value.hashCode() : 0);
    }
}

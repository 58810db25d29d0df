/*
 * Pairs a file name with a numeric type as one precache entry; the second constructor leaves both
 * empty and zero.
 */
package com.valberen.megafarmer;

class c_myResourcePrecache {
    String m_cfile = "";
    int m_ntype = 0;

    public final c_myResourcePrecache m_myResourcePrecache_new(int t_type,
            String t_name) {
        this.m_cfile = t_name;
        this.m_ntype = t_type;
        return this;
    }

    public final c_myResourcePrecache m_myResourcePrecache_new2() {
        return this;
    }
    
}

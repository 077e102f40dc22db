/*
 * Holds one page of records with its paging counts.
 */
package com.norrevo.network;

import java.util.List;

public class PageResult<Record> {
    public int pageNum;
    public int pageSize;
    public int total;
    public int totalPages;
    public List<Record> records;
}

/*
 * Where the adapter adds a header row, a footer row, both, or neither.
 */
package com.fenvobex.refreshlayout;

public enum  HeaderFooterMode {
    NEITHER,
    ONLY_HEADER,
    ONLY_FOOTER,
    BOTH_HEADER_FOOTER
}

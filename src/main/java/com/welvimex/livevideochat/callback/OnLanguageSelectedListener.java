/*
 * Callback with a chosen item and its position, generic in both.
 */
package com.welvimex.livevideochat.callback;

public interface OnLanguageSelectedListener<T, U> {
    void onSelected(T item, U position);
}

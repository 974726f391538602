/*
 * The transform step that BlockRound implements: one call takes an input and an output byte array.
 */
package com.google.android.gms.cipher;

/**
 * A step run by callers in this package; what it does with the arrays is up to the implementation.
 */
interface BlockTransform2 {
    void process(byte[] inputBytes, byte[] outputBytes);
}

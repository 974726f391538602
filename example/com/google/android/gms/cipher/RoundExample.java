/*
 * Example caller: fills a few slices of a new CipherState, runs one round through BlockTransform2
 * and prints a few slices in hex.
 */
package com.google.android.gms.cipher;

/**
 * Does what a caller in this package does with BlockRound, and no more.
 */
final class RoundExample {
    public static void main(String[] args) {
        CipherState state = new CipherState();
        state.slice2 = 0x0F0F0F0F;
        state.slice3 = 0x00FF00FF;
        state.slice4 = 0x12345678;
        state.slice5 = 0x0000FFFF;
        BlockTransform2 round = new BlockRound(state);
        round.process(new byte[16], new byte[16]);
        System.out.printf("slice1   = %08x%n", state.slice1);
        System.out.printf("slice4   = %08x%n", state.slice4);
        System.out.printf("slice52  = %08x%n", state.slice52);
    }
}

/*
 * Tests of BlockRound against values worked out by evaluating the circuit outside Java.
 */
package com.google.android.gms.cipher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Starts every slice at N * 0x9E3779B9 and checks the slices after one and two rounds.
 */
public class BlockRoundTest {
    private static final int[] AFTER_ONE_ROUND = {
        1394623233, 1013904242, 2117997046, 5387146, 387276957, 2065861390, -220121323, -239350328,
        -1879881855, -1068949441, -354931026, 1282726715, 37749256, -2065861391, 746586228,
        139471064, -632298831, -1505560689, -73584969, 981474240, -679479481, -235657, -835875755,
        -16814785, -1941955725, 67342404, 1505560688, -1718662025, 21306365, -714623929,
        -151032769, -935960815, 18167933, -223867852, -1584028597, 1070407172, -1456249024,
        1616012488, -223863100, 289734681, 22490007, -62333232, -1823378925, -1308960908,
        463209924, -1604136400, -535248179, -1436101968, 168034432, 168034432, -1604136400,
        -1409914653, -758494467, 140714319, 1713851288, 457713682, -964822191, -746821885,
        -437464544, 602655615, 2103722372, 1645224576, 746586228, 983566644, -1066720193,
        -900898382, 1394623233, 423634962, 1645372096, 1901551833, -1874849776, -359125338,
        500282817, -304103553, 1941955724, 303120420, -1766875995, -1713410153, -2141445118,
        1879419358, 4194312, -845521177, 214441472, -365694796, 1271045917, 475377537, 1640146516,
        1860960707, 1056328052, -2032901661, 518885272, -1394858890, 214696976, -1050603620,
        282867953, 459353034, -1824444400, -1681061313, 1055756284, 2141209461, 1841006462,
        826721308, 1610875330, 1183413032, -457118495, -1073130177, 157836234, 637993672,
        1649567432, 1151256139, 148544, 1901405337, 2228224, 1957966946, -596788139, -1323096108,
        1065728, 0, -1315420289, 285687889, 37896776, 67207236, -225964983, 2129213679, -18907189,
        1418716660, 323437145, 632298830, 1645373120, 324559618, 2129504735, 1610875330, 72766089,
        72766153, 920086539, -225886478, 0, 140714246, -1002683267, -2041147092, -1995083907,
        -51907459, -721036129, -1040507658, -677727961, -459353035, 1897357521, 37897800,
        -358978842, 88322220, -1970647450, 323290649, -306192513, 518629405, 2129504735,
        1610875330, -2146147870, 2128867244, -819100521, -188221571, 545259552, 545259560,
        1892212268
    };

    private static CipherState startState() throws Exception {
        CipherState state = new CipherState();
        // Sets slice1 through slice163 to n times the constant, with int overflow wrapping, so
        // slice1 gets 0x9E3779B9 and slice2 gets 0x3C6EF372 (0x13C6EF372 cut to 32 bits); a
        // missing slice name makes getDeclaredField throw NoSuchFieldException and fails the test.
        for (int n = 1; n <= 163; n++) {
            CipherState.class.getDeclaredField("slice" + n).setInt(state, n * 0x9E3779B9);
        }
        return state;
    }

    private static int slice(CipherState state, int n) throws Exception {
        // Reads a slice by its numbered name so the checks can loop over every slice instead of
        // naming each field.
        return CipherState.class.getDeclaredField("slice" + n).getInt(state);
    }

    @Test
    public void oneRoundMixesEverySliceAndLeavesTheArrays() throws Exception {
        CipherState state = startState();
        byte[] input = {1, 2, 3, 4};
        byte[] output = {5, 6, 7, 8};
        BlockTransform2 round = new BlockRound(state);
        // Both arrays are filled with marked bytes so the checks below can show that process
        // changes only the state and neither array.
        round.process(input, output);
        for (int n = 1; n <= 163; n++) {
            // Entry n - 1 holds slice n, so AFTER_ONE_ROUND[0] is checked against slice1 and
            // AFTER_ONE_ROUND[162] against slice163.
            assertEquals("slice" + n, AFTER_ONE_ROUND[n - 1], slice(state, n));
        }
        // Compares against fresh literals rather than the same arrays, so any write into input or
        // output by process would fail here.
        assertArrayEquals(new byte[] {1, 2, 3, 4}, input);
        assertArrayEquals(new byte[] {5, 6, 7, 8}, output);
    }

    @Test
    public void twoRoundsOnOneStateSeeEachOthersChanges() throws Exception {
        CipherState state = startState();
        BlockTransform2 first = new BlockRound(state);
        // Both rounds wrap the same CipherState, so the second call starts from the slices the
        // first one wrote, and the four expected values below hold only for this order of calls.
        BlockTransform2 second = new BlockRound(state);
        first.process(new byte[1], new byte[1]);
        second.process(new byte[1], new byte[1]);
        assertEquals(36905, state.slice1);
        assertEquals(50028901, state.slice82);
        assertEquals(138675204, state.slice83);
        assertEquals(1915993929, state.slice163);
    }

    @Test(expected = NullPointerException.class)
    public void processOnNullStateThrows() {
        // The expected exception passes whether the constructor or process throws it, since both
        // run in this one statement.
        new BlockRound(null).process(new byte[1], new byte[1]);
    }
}

/*
 * Runs one fixed Boolean circuit over the integer fields of a shared CipherState and writes the
 * results back into that same object. BlockRound keeps the CipherState it was built with, and each
 * call to process runs one straight sequence of AND, AND-NOT, OR, XOR and NOT steps over the slice
 * fields; the byte arrays passed in take no part. Fields play two roles. Some are folded into with
 * the form x = f ^ x, so their earlier value carries through to the new one. Others are
 * overwritten as scratch, and their old value is lost. Many fields are first read with the value
 * they had on entry and later reused as scratch, so the order of the statements is fixed, and each
 * call's result depends on the state left by earlier calls.
 */
package com.google.android.gms.cipher;

/**
 * Holds no state of its own apart from the CipherState reference. Two BlockRound objects built on
 * one CipherState would mix the same fields, and each process call would see the other's changes.
 */
final class BlockRound implements BlockTransform2 {
    /**
     * This object is shared, not private. process changes its fields in place, so any code holding
     * the same reference sees every update once process returns.
     */
    final CipherState state;

    /**
     * Stores the given reference as is, without making a copy. A null argument is accepted here,
     * but process would then throw NullPointerException at its first field read.
     */
    BlockRound(CipherState cipherState) {
        this.state = cipherState;
    }

    // One round of the bitsliced transform; it only mixes the state words and leaves both arrays untouched.
    @Override
    public void process(byte[] inputBytes, byte[] outputBytes) {
        // Every read and write below goes through this alias to the shared object, so results
        // persist after the method returns. There is no local copy to roll back if an exception
        // stops the sequence partway.
        CipherState cipher = this.state;

        // All operators here are bitwise, so each bit position is worked out independently of the
        // others. A bit with slice2=1, slice3=1, slice4=0, slice5=0, slice6=0 gives 1, then 1,
        // then 1, then 1 & ~0 = 1. Setting that slice6 bit to 1 clears the result.
        cipher.slice1 = cipher.slice2 & cipher.slice3;
        // slice4 is read here with its entry value. It must come before the later statements that
        // overwrite slice4, or this mix would take in a derived value instead.
        cipher.slice1 = cipher.slice4 ^ cipher.slice1;
        cipher.slice1 = cipher.slice1 | cipher.slice5;
        cipher.slice1 = cipher.slice1 & ~cipher.slice6;

        // slice10 is folded into in place, so its previous contents survive in XOR form. slice1
        // then takes in that updated slice10. Its combined value is kept until it is read again
        // further down, before slice1 is reused.
        cipher.slice7 = cipher.slice2 & ~cipher.slice8;
        cipher.slice7 = cipher.slice9 ^ cipher.slice7;
        cipher.slice10 = cipher.slice7 ^ cipher.slice10;
        cipher.slice1 = cipher.slice10 ^ cipher.slice1;

        // slice11 masks slice2 with its own entry value before being replaced. Then slice13 and
        // slice14 are folded into in turn, so a flipped slice11 bit flips the matching bit in
        // both.
        cipher.slice11 = cipher.slice2 & ~cipher.slice11;
        cipher.slice11 = cipher.slice12 ^ cipher.slice11;
        cipher.slice13 = cipher.slice11 ^ cipher.slice13;
        cipher.slice14 = cipher.slice13 ^ cipher.slice14;

        // slice13's folded value was consumed by the slice14 update just above, so it can be
        // overwritten as scratch here without losing anything still needed.
        cipher.slice13 = cipher.slice2 & ~cipher.slice8;
        cipher.slice13 = cipher.slice3 ^ cipher.slice13;
        cipher.slice15 = cipher.slice13 ^ cipher.slice15;
        cipher.slice16 = cipher.slice15 ^ cipher.slice16;

        // The same hand-over happens again: slice15's folded value was already passed into
        // slice16, so slice15 is free for reuse before slice17 and slice18 are folded into.
        cipher.slice15 = cipher.slice2 & ~cipher.slice9;
        cipher.slice17 = cipher.slice15 ^ cipher.slice17;
        cipher.slice18 = cipher.slice17 ^ cipher.slice18;

        // slice19 and slice21 are read with their entry values. Both are overwritten with scratch
        // results a few blocks later, so these reads must stay above them.
        cipher.slice4 = cipher.slice2 & cipher.slice4;
        cipher.slice4 = cipher.slice19 ^ cipher.slice4;
        cipher.slice20 = cipher.slice4 ^ cipher.slice20;
        cipher.slice4 = cipher.slice5 & cipher.slice4;
        cipher.slice4 = cipher.slice21 ^ cipher.slice4;

        // slice22 is built in place from its own old value XOR slice2. Because it is ORed with
        // slice6 before the last XOR, any bit set in slice6 forces that bit to the complement of
        // slice20.
        cipher.slice22 = cipher.slice22 ^ cipher.slice2;
        cipher.slice22 = cipher.slice5 & ~cipher.slice22;
        cipher.slice22 = cipher.slice23 ^ cipher.slice22;
        cipher.slice22 = cipher.slice6 | cipher.slice22;
        cipher.slice22 = cipher.slice20 ^ cipher.slice22;

        // An XOR chain passes one change down four fields. With slice25=1 and slice24, slice26,
        // slice27 and slice28 all 0 in a bit, every one of the four becomes 1 after this block.
        cipher.slice24 = cipher.slice25 ^ cipher.slice24;
        cipher.slice26 = cipher.slice24 ^ cipher.slice26;
        cipher.slice27 = cipher.slice26 ^ cipher.slice27;
        cipher.slice28 = cipher.slice27 ^ cipher.slice28;

        // slice24 to slice27 are reused as scratch here. Each of their chain values was read only
        // by the next link, so overwriting them loses nothing. slice28 now holds the folded chain
        // value used from here on.
        cipher.slice27 = cipher.slice29 | cipher.slice28;
        cipher.slice26 = cipher.slice30 | cipher.slice27;
        cipher.slice24 = cipher.slice27 & ~cipher.slice29;
        cipher.slice27 = cipher.slice27 & ~cipher.slice30;
        cipher.slice27 = cipher.slice28 ^ cipher.slice27;
        // slice25 is replaced by a mask built from slice28 and slice29. From here until it is
        // overwritten, reads of slice25 see that mask, not the value the chain above read.
        cipher.slice25 = cipher.slice28 & cipher.slice29;
        cipher.slice20 = cipher.slice30 | cipher.slice25;
        cipher.slice20 = cipher.slice24 ^ cipher.slice20;
        cipher.slice31 = cipher.slice20 ^ cipher.slice31;

        // slice25 ^ (slice30 | slice25) equals slice30 & ~slice25 per bit. If slice25=1 the two
        // ones cancel to 0; if slice25=0 the result is just the slice30 bit.
        cipher.slice24 = cipher.slice30 | cipher.slice25;
        cipher.slice24 = cipher.slice25 ^ cipher.slice24;
        cipher.slice23 = cipher.slice25 & ~cipher.slice30;
        cipher.slice21 = cipher.slice30 | cipher.slice25;
        cipher.slice21 = cipher.slice32 & cipher.slice21;
        // These two steps simplify to slice25 & slice30, because slice25 ^ (slice25 & ~slice30)
        // keeps exactly the slice25 bits that slice30 also has. So slice19 ends as slice32 &
        // ~(slice25 & slice30).
        cipher.slice19 = cipher.slice25 & ~cipher.slice30;
        cipher.slice19 = cipher.slice25 ^ cipher.slice19;
        cipher.slice19 = cipher.slice32 & ~cipher.slice19;

        // slice33 is still the entry value here. It keeps being read that way in several places
        // below, until it is first overwritten much further down.
        cipher.slice25 = cipher.slice33 & ~cipher.slice28;
        cipher.slice34 = cipher.slice25 ^ cipher.slice34;
        cipher.slice34 = cipher.slice35 | cipher.slice34;
        // (slice36 & ~slice25) ^ slice25 equals slice36 | slice25, so after the next mask slice17
        // is (slice36 | slice25) & ~slice35. slice17's earlier folded value was already consumed
        // by slice18.
        cipher.slice17 = cipher.slice36 & ~cipher.slice25;
        cipher.slice17 = cipher.slice25 ^ cipher.slice17;
        cipher.slice17 = cipher.slice17 & ~cipher.slice35;
        cipher.slice15 = cipher.slice36 & ~cipher.slice25;
        cipher.slice15 = cipher.slice28 ^ cipher.slice15;

        cipher.slice34 = cipher.slice15 ^ cipher.slice34;
        // slice15 is set back to the bare mask slice36 & ~slice25, dropping the XOR with slice28
        // it held a moment ago, after that value was folded into slice34.
        cipher.slice15 = cipher.slice36 & ~cipher.slice25;
        cipher.slice13 = cipher.slice28 | cipher.slice25;
        // slice3's entry value was last needed in the first blocks of this method, so it can now
        // hold slice13 with the slice35 bits cleared.
        cipher.slice3 = cipher.slice13 & ~cipher.slice35;
        cipher.slice37 = cipher.slice13 ^ cipher.slice37;

        cipher.slice11 = cipher.slice13 ^ cipher.slice36;
        cipher.slice13 = cipher.slice36 & cipher.slice13;
        cipher.slice13 = cipher.slice25 ^ cipher.slice13;
        // slice12's entry value was consumed near the top when slice11 was built, so overwriting
        // it here is safe for the order shown.
        cipher.slice12 = cipher.slice13 & ~cipher.slice35;
        cipher.slice10 = cipher.slice36 & ~cipher.slice28;
        cipher.slice7 = cipher.slice35 | cipher.slice10;
        cipher.slice7 = cipher.slice11 ^ cipher.slice7;
        cipher.slice7 = cipher.slice38 | cipher.slice7;

        // slice11 becomes slice28 XOR slice29, and the next lines reuse it as a shared operand.
        // slice30 and slice32 are still their entry values here; both are folded into later, and
        // reads after that see the new values.
        cipher.slice11 = cipher.slice28 ^ cipher.slice29;
        cipher.slice39 = cipher.slice11 & ~cipher.slice30;
        cipher.slice39 = cipher.slice28 ^ cipher.slice39;
        cipher.slice40 = cipher.slice32 & ~cipher.slice11;
        cipher.slice40 = cipher.slice27 ^ cipher.slice40;
        // slice41 is read here with its entry value. It is folded into a little further on, so the
        // reads in this part and those after the update see different values.
        cipher.slice40 = cipher.slice41 & ~cipher.slice40;

        // slice26 is folded into using its value from the OR of slice30 and slice27 computed
        // above. That result is then masked by slice32 and XORed with slice39.
        cipher.slice26 = cipher.slice11 ^ cipher.slice26;
        cipher.slice26 = cipher.slice32 & ~cipher.slice26;
        cipher.slice26 = cipher.slice39 ^ cipher.slice26;
        cipher.slice39 = cipher.slice11 & ~cipher.slice30;
        cipher.slice39 = cipher.slice29 ^ cipher.slice39;
        cipher.slice27 = cipher.slice32 & ~cipher.slice39;
        cipher.slice27 = cipher.slice28 ^ cipher.slice27;
        cipher.slice27 = cipher.slice41 & cipher.slice27;
        // slice31 here already includes the fold done a few blocks up, so these two XORs stack on
        // top of it.
        cipher.slice27 = cipher.slice31 ^ cipher.slice27;

        cipher.slice39 = cipher.slice32 & ~cipher.slice39;
        cipher.slice39 = cipher.slice24 ^ cipher.slice39;
        cipher.slice39 = cipher.slice41 & ~cipher.slice39;
        cipher.slice24 = cipher.slice32 & ~cipher.slice11;
        cipher.slice24 = cipher.slice20 ^ cipher.slice24;
        cipher.slice24 = cipher.slice41 & cipher.slice24;
        cipher.slice24 = cipher.slice26 ^ cipher.slice24;
        // slice26 keeps slice24 ORed with slice35, and the next line cuts slice24 down to its AND
        // with slice35. Together the two split slice24 by the slice35 bits.
        cipher.slice26 = cipher.slice35 | cipher.slice24;

        cipher.slice24 = cipher.slice24 & cipher.slice35;
        // slice23 still holds slice25 & ~slice30 from earlier and is now XORed with slice11. That
        // combined value is the one used by the slice19, slice40 and slice42 updates that follow.
        cipher.slice23 = cipher.slice11 ^ cipher.slice23;
        cipher.slice19 = cipher.slice23 ^ cipher.slice19;
        cipher.slice40 = cipher.slice19 ^ cipher.slice40;
        cipher.slice19 = cipher.slice35 | cipher.slice40;
        cipher.slice19 = cipher.slice27 ^ cipher.slice19;
        cipher.slice42 = cipher.slice19 ^ cipher.slice42;

        // This slice19 value is kept untouched through hundreds of statements, until it is read
        // again in the slice110 section below, and only then overwritten.
        cipher.slice19 = cipher.slice43 ^ cipher.slice42;
        cipher.slice40 = cipher.slice35 & cipher.slice40;
        cipher.slice40 = cipher.slice27 ^ cipher.slice40;
        cipher.slice44 = cipher.slice40 ^ cipher.slice44;

        // slice45 and slice46 are read here with their entry values and then overwritten, so only
        // the fold into slice47 keeps what they held.
        cipher.slice45 = cipher.slice44 & cipher.slice45;
        cipher.slice45 = cipher.slice46 ^ cipher.slice45;
        cipher.slice47 = cipher.slice45 ^ cipher.slice47;
        cipher.slice45 = cipher.slice44 ^ cipher.slice48;
        cipher.slice46 = cipher.slice48 & cipher.slice44;

        // slice41 is folded into here. Every read of slice41 above saw the entry value, and every
        // read below sees this updated one.
        cipher.slice49 = cipher.slice44 & ~cipher.slice49;
        cipher.slice49 = cipher.slice50 ^ cipher.slice49;
        cipher.slice41 = cipher.slice49 ^ cipher.slice41;
        cipher.slice49 = cipher.slice48 & ~cipher.slice44;
        // slice49 and slice50 receive the same mask, slice48 & ~slice44. slice50's entry value was
        // consumed just above in the slice49 mix, so it is free to be overwritten.
        cipher.slice50 = cipher.slice48 & ~cipher.slice44;

        // slice52 is read here with its entry value. It is replaced by a mask of slice58 and
        // slice30 later, so these reads must stay ahead of that.
        cipher.slice51 = cipher.slice44 & ~cipher.slice51;
        cipher.slice51 = cipher.slice52 ^ cipher.slice51;
        cipher.slice53 = cipher.slice51 ^ cipher.slice53;
        cipher.slice51 = cipher.slice48 & cipher.slice44;
        cipher.slice54 = cipher.slice54 & ~cipher.slice44;

        cipher.slice54 = cipher.slice52 ^ cipher.slice54;
        // slice33 is XORed in with its entry value, so slice54 ends as slice52 ^ (slice54 &
        // ~slice44) ^ slice33.
        cipher.slice54 = cipher.slice54 ^ cipher.slice33;

        // slice55 is folded into here and from now on acts as a per-bit selector. The next updates
        // take the form X = Y ^ (slice55 & X): where a slice55 bit is 0, the result is just Y's
        // bit.
        cipher.slice21 = cipher.slice23 ^ cipher.slice21;
        cipher.slice39 = cipher.slice21 ^ cipher.slice39;
        cipher.slice26 = cipher.slice39 ^ cipher.slice26;
        cipher.slice55 = cipher.slice26 ^ cipher.slice55;
        cipher.slice16 = cipher.slice55 & cipher.slice16;
        cipher.slice16 = cipher.slice56 ^ cipher.slice16;
        cipher.slice57 = cipher.slice16 ^ cipher.slice57;
        cipher.slice14 = cipher.slice55 & cipher.slice14;
        cipher.slice14 = cipher.slice22 ^ cipher.slice14;
        cipher.slice58 = cipher.slice14 ^ cipher.slice58;

        // slice18 is complemented under the slice55 mask before slice59 is XORed in. Where slice55
        // is 1 the result is slice59 ^ ~slice18; where it is 0, plain slice59.
        cipher.slice18 = cipher.slice55 & ~cipher.slice18;
        cipher.slice18 = cipher.slice59 ^ cipher.slice18;
        cipher.slice60 = cipher.slice18 ^ cipher.slice60;
        // Four fields get the same value, slice60 & slice53. Each copy is later changed in its own
        // way, so they must stay separate fields rather than one shared value.
        cipher.slice18 = cipher.slice60 & cipher.slice53;

        cipher.slice59 = cipher.slice60 & cipher.slice53;
        cipher.slice14 = cipher.slice60 & cipher.slice53;
        cipher.slice22 = cipher.slice60 & cipher.slice53;

        // slice1 still holds the combined value from the start of the method, and this is where it
        // is consumed. It is then free to be reused as scratch further down.
        cipher.slice4 = cipher.slice55 & ~cipher.slice4;
        cipher.slice4 = cipher.slice1 ^ cipher.slice4;
        cipher.slice29 = cipher.slice4 ^ cipher.slice29;

        // slice4 now holds slice41 | slice29, using the updated values of both. It is not read
        // again until the slice28/slice29 section near the end.
        cipher.slice4 = cipher.slice41 | cipher.slice29;
        cipher.slice24 = cipher.slice39 ^ cipher.slice24;
        cipher.slice61 = cipher.slice24 ^ cipher.slice61;
        // slice61 is now final, and the blocks that follow use it as their common selector. Each
        // has the form (slice61 & X or ~X) ^ Y, often ORed or ANDed with slice66 afterwards.
        cipher.slice62 = cipher.slice62 & cipher.slice61;

        cipher.slice62 = cipher.slice63 ^ cipher.slice62;
        cipher.slice64 = cipher.slice64 & cipher.slice61;
        cipher.slice64 = cipher.slice65 ^ cipher.slice64;
        // After masking with ~slice66, any bit set in slice66 leaves slice64 equal to slice62 at
        // that position.
        cipher.slice64 = cipher.slice64 & ~cipher.slice66;

        cipher.slice64 = cipher.slice62 ^ cipher.slice64;
        // slice62's previous value was just folded into slice64, so it can now be rebuilt from
        // slice67 and slice68. Both are read here before they are overwritten.
        cipher.slice62 = cipher.slice61 & ~cipher.slice67;
        cipher.slice62 = cipher.slice68 ^ cipher.slice62;
        cipher.slice62 = cipher.slice62 | cipher.slice66;

        cipher.slice68 = cipher.slice61 & ~cipher.slice69;
        cipher.slice68 = cipher.slice70 ^ cipher.slice68;
        cipher.slice68 = cipher.slice68 | cipher.slice66;

        // slice71 masks slice61 with its own entry value. The AND with slice66 means the result is
        // 0 wherever slice66 is 0.
        cipher.slice71 = cipher.slice61 & ~cipher.slice71;
        cipher.slice71 = cipher.slice69 ^ cipher.slice71;
        cipher.slice71 = cipher.slice66 & cipher.slice71;

        cipher.slice72 = cipher.slice72 & cipher.slice61;
        cipher.slice72 = cipher.slice73 ^ cipher.slice72;
        // slice63 is updated in place with an OR. Its entry value was already read when slice62
        // was first built above.
        cipher.slice63 = cipher.slice61 | cipher.slice63;
        cipher.slice63 = cipher.slice67 ^ cipher.slice63;

        cipher.slice62 = cipher.slice63 ^ cipher.slice62;
        cipher.slice71 = cipher.slice63 ^ cipher.slice71;
        // slice74 is folded into with slice61. The resulting slice74 is then folded into slice68.
        cipher.slice74 = cipher.slice74 ^ cipher.slice61;
        cipher.slice68 = cipher.slice74 ^ cipher.slice68;

        // slice65 is still its entry value here. Its first overwrite comes just below, so this
        // read and the one in the slice64 block both see the same value.
        cipher.slice75 = cipher.slice61 & cipher.slice75;
        cipher.slice75 = cipher.slice65 ^ cipher.slice75;
        cipher.slice75 = cipher.slice75 | cipher.slice66;
        cipher.slice75 = cipher.slice72 ^ cipher.slice75;

        // slice70 is read with its entry value as a mask. A few lines on, slice70 is folded into
        // with slice61 and then reused as scratch.
        cipher.slice72 = cipher.slice70 & ~cipher.slice61;
        cipher.slice72 = cipher.slice66 | cipher.slice72;
        cipher.slice65 = cipher.slice61 & ~cipher.slice65;
        cipher.slice65 = cipher.slice76 ^ cipher.slice65;

        cipher.slice72 = cipher.slice65 ^ cipher.slice72;
        // slice65's value from the line above was just folded into slice72, so it is reused for
        // the slice77/slice78 mix, masked by ~slice66.
        cipher.slice65 = cipher.slice61 & ~cipher.slice77;
        cipher.slice65 = cipher.slice78 ^ cipher.slice65;
        cipher.slice65 = cipher.slice65 & ~cipher.slice66;

        cipher.slice70 = cipher.slice70 ^ cipher.slice61;
        cipher.slice65 = cipher.slice70 ^ cipher.slice65;
        // slice79 and slice80 are read here with their entry values. Both are overwritten below
        // with values built from slice36, slice28 and slice33.
        cipher.slice79 = cipher.slice61 & ~cipher.slice79;
        cipher.slice79 = cipher.slice80 ^ cipher.slice79;
        cipher.slice79 = cipher.slice66 | cipher.slice79;

        cipher.slice81 = cipher.slice61 & cipher.slice81;
        cipher.slice81 = cipher.slice82 ^ cipher.slice81;
        cipher.slice79 = cipher.slice81 ^ cipher.slice79;

        // slice81 and slice82 are read in the block above with their entry values. Both are now
        // reset to slice36 & ~slice28 and then go different ways.
        cipher.slice81 = cipher.slice36 & ~cipher.slice28;
        cipher.slice82 = cipher.slice36 & ~cipher.slice28;
        cipher.slice82 = cipher.slice25 ^ cipher.slice82;
        cipher.slice82 = cipher.slice82 & ~cipher.slice35;
        cipher.slice80 = cipher.slice33 | cipher.slice28;

        // slice70, slice78 and slice25 all start as slice36 & ~slice80 and then change in their
        // own ways. slice25 here is still slice33 & ~slice28 when slice78 reads it.
        cipher.slice70 = cipher.slice36 & ~cipher.slice80;
        cipher.slice78 = cipher.slice36 & ~cipher.slice80;
        cipher.slice78 = cipher.slice25 ^ cipher.slice78;
        // slice80 ^ (slice36 & ~slice80) equals slice80 | slice36. A bit set in slice80 gives 1 ^
        // 0; a bit clear in slice80 copies slice36.
        cipher.slice25 = cipher.slice36 & ~cipher.slice80;
        cipher.slice25 = cipher.slice80 ^ cipher.slice25;

        cipher.slice80 = cipher.slice33 & cipher.slice28;
        cipher.slice76 = cipher.slice28 & ~cipher.slice33;
        cipher.slice82 = cipher.slice76 ^ cipher.slice82;
        cipher.slice82 = cipher.slice38 | cipher.slice82;
        cipher.slice82 = cipher.slice34 ^ cipher.slice82;

        // slice76 ^ (slice36 & ~slice76) equals slice76 | slice36, so slice34 is slice38 |
        // (slice10 ^ (slice35 & ~(slice76 | slice36))).
        cipher.slice34 = cipher.slice36 & ~cipher.slice76;
        cipher.slice34 = cipher.slice76 ^ cipher.slice34;
        cipher.slice34 = cipher.slice35 & ~cipher.slice34;
        cipher.slice34 = cipher.slice10 ^ cipher.slice34;
        cipher.slice34 = cipher.slice38 | cipher.slice34;

        // Since slice76 is slice28 & ~slice33, slice28 & ~slice76 simplifies to slice28 & slice33.
        // slice10's old value had already been consumed.
        cipher.slice10 = cipher.slice28 & ~cipher.slice76;
        cipher.slice74 = cipher.slice35 | cipher.slice10;
        cipher.slice83 = cipher.slice10 ^ cipher.slice83;
        cipher.slice7 = cipher.slice83 ^ cipher.slice7;

        // slice76 ^ (slice36 & slice76) equals slice76 & ~slice36. With slice76=1 and slice36=1
        // the result is 0; with slice36=0 it is 1.
        cipher.slice83 = cipher.slice36 & cipher.slice76;
        cipher.slice83 = cipher.slice76 ^ cipher.slice83;
        cipher.slice63 = cipher.slice83 & cipher.slice35;
        cipher.slice63 = cipher.slice10 ^ cipher.slice63;
        cipher.slice63 = cipher.slice38 | cipher.slice63;

        // slice3 is folded into with its value from the slice13/slice35 step. The result is ORed
        // with slice38, so any slice38 bit forces 1.
        cipher.slice3 = cipher.slice83 ^ cipher.slice3;
        cipher.slice3 = cipher.slice38 | cipher.slice3;
        cipher.slice10 = cipher.slice35 | cipher.slice83;
        cipher.slice10 = cipher.slice13 ^ cipher.slice10;

        cipher.slice63 = cipher.slice10 ^ cipher.slice63;
        cipher.slice74 = cipher.slice83 ^ cipher.slice74;
        cipher.slice74 = cipher.slice74 & ~cipher.slice38;
        // slice83 is now slice33 XOR slice28, still using slice33's entry value. It stays that way
        // until it is overwritten in the slice36 step at the very end.
        cipher.slice83 = cipher.slice33 ^ cipher.slice28;

        cipher.slice15 = cipher.slice83 ^ cipher.slice15;
        cipher.slice15 = cipher.slice15 & ~cipher.slice35;
        cipher.slice15 = cipher.slice25 ^ cipher.slice15;
        cipher.slice74 = cipher.slice15 ^ cipher.slice74;

        // slice85 is folded into here and becomes the selector for the next section, together with
        // slice2, slice55, slice86 and slice87.
        cipher.slice74 = cipher.slice84 & ~cipher.slice74;
        cipher.slice74 = cipher.slice63 ^ cipher.slice74;
        cipher.slice85 = cipher.slice74 ^ cipher.slice85;
        cipher.slice74 = cipher.slice2 & cipher.slice85;

        cipher.slice74 = cipher.slice74 & ~cipher.slice55;
        cipher.slice74 = cipher.slice86 | cipher.slice74;
        // slice63, slice15, slice25, slice10 and slice13 are rebuilt from slice85, slice87 and
        // slice2. Their earlier values were all consumed above.
        cipher.slice63 = cipher.slice87 ^ cipher.slice85;
        cipher.slice15 = cipher.slice2 & cipher.slice63;

        cipher.slice25 = cipher.slice63 ^ cipher.slice2;
        cipher.slice10 = cipher.slice87 & ~cipher.slice85;
        cipher.slice13 = cipher.slice2 & cipher.slice10;
        cipher.slice13 = cipher.slice87 ^ cipher.slice13;

        // The OR with slice86 means any slice86 bit forces that bit of slice67 to 1, whatever
        // slice87 and slice13 hold there.
        cipher.slice67 = cipher.slice13 | cipher.slice55;
        cipher.slice67 = cipher.slice87 ^ cipher.slice67;
        cipher.slice67 = cipher.slice86 | cipher.slice67;
        cipher.slice69 = cipher.slice2 & cipher.slice10;

        // slice24 and slice39 both start from slice55 & ~slice69 but XOR with different partners,
        // slice87 and slice63.
        cipher.slice24 = cipher.slice55 & ~cipher.slice69;
        cipher.slice24 = cipher.slice87 ^ cipher.slice24;
        cipher.slice39 = cipher.slice55 & ~cipher.slice69;
        cipher.slice39 = cipher.slice63 ^ cipher.slice39;

        cipher.slice69 = cipher.slice55 & cipher.slice69;
        cipher.slice69 = cipher.slice2 ^ cipher.slice69;
        cipher.slice69 = cipher.slice69 & ~cipher.slice86;
        cipher.slice69 = cipher.slice39 ^ cipher.slice69;

        cipher.slice39 = cipher.slice2 & ~cipher.slice10;
        cipher.slice39 = cipher.slice85 ^ cipher.slice39;
        // slice85 ^ (slice2 & ~slice85) equals slice85 | slice2. The old slice1 value was already
        // consumed in the slice4 step.
        cipher.slice1 = cipher.slice2 & ~cipher.slice85;
        cipher.slice1 = cipher.slice85 ^ cipher.slice1;

        cipher.slice16 = cipher.slice1 & ~cipher.slice55;
        cipher.slice16 = cipher.slice2 ^ cipher.slice16;
        cipher.slice16 = cipher.slice86 | cipher.slice16;
        cipher.slice1 = cipher.slice1 & ~cipher.slice55;

        // slice30 is folded into here. Every read of slice30 above saw the entry value, and reads
        // from here on see the update.
        cipher.slice68 = cipher.slice85 & ~cipher.slice68;
        cipher.slice68 = cipher.slice71 ^ cipher.slice68;
        cipher.slice30 = cipher.slice68 ^ cipher.slice30;
        cipher.slice68 = cipher.slice58 ^ cipher.slice30;

        // These masks simplify. slice30 & ~(slice58 & slice30) equals slice30 & ~slice58, the same
        // value given to slice26. slice21 & ~slice30 equals slice58 & ~slice30, the same value
        // given to slice52.
        cipher.slice71 = cipher.slice58 & cipher.slice30;
        cipher.slice56 = cipher.slice30 & ~cipher.slice71;
        cipher.slice26 = cipher.slice30 & ~cipher.slice58;
        cipher.slice21 = cipher.slice58 | cipher.slice30;

        cipher.slice23 = cipher.slice21 & ~cipher.slice30;
        cipher.slice52 = cipher.slice58 & ~cipher.slice30;
        cipher.slice75 = cipher.slice85 & ~cipher.slice75;
        cipher.slice75 = cipher.slice62 ^ cipher.slice75;

        // slice88 is folded into here and is then used as a mask in many places. A pattern like X
        // & ~slice88 clears exactly the bits where slice88 is 1.
        cipher.slice88 = cipher.slice75 ^ cipher.slice88;
        cipher.slice75 = cipher.slice85 & cipher.slice87;
        cipher.slice75 = cipher.slice2 & cipher.slice75;
        cipher.slice75 = cipher.slice10 ^ cipher.slice75;

        cipher.slice75 = cipher.slice55 & cipher.slice75;
        // slice62 is reset to slice87 | slice85, so its earlier value must already have been
        // folded into slice88, which happened just above.
        cipher.slice62 = cipher.slice87 | cipher.slice85;
        cipher.slice40 = cipher.slice2 & ~cipher.slice62;
        cipher.slice40 = cipher.slice10 ^ cipher.slice40;

        cipher.slice40 = cipher.slice40 & ~cipher.slice55;
        cipher.slice10 = cipher.slice62 ^ cipher.slice2;
        cipher.slice75 = cipher.slice10 ^ cipher.slice75;
        cipher.slice67 = cipher.slice75 ^ cipher.slice67;

        cipher.slice15 = cipher.slice62 ^ cipher.slice15;
        cipher.slice15 = cipher.slice15 | cipher.slice55;
        cipher.slice15 = cipher.slice13 ^ cipher.slice15;
        // slice64 is masked by slice85 using its own previous value and then XORed with slice79,
        // and the result is folded into slice89.
        cipher.slice64 = cipher.slice85 & ~cipher.slice64;

        cipher.slice64 = cipher.slice79 ^ cipher.slice64;
        cipher.slice89 = cipher.slice64 ^ cipher.slice89;
        cipher.slice64 = cipher.slice2 & ~cipher.slice85;
        cipher.slice64 = cipher.slice55 & ~cipher.slice64;

        // This slice79 chain combines slice63, slice2, slice85, slice55, slice87, slice86, slice15
        // and slice66 in a fixed order. Swapping any two statements would change which operand
        // each mask applies to.
        cipher.slice79 = cipher.slice2 & cipher.slice85;
        cipher.slice79 = cipher.slice63 ^ cipher.slice79;
        cipher.slice79 = cipher.slice79 | cipher.slice55;
        cipher.slice79 = cipher.slice87 ^ cipher.slice79;

        cipher.slice79 = cipher.slice79 & ~cipher.slice86;
        cipher.slice79 = cipher.slice15 ^ cipher.slice79;
        cipher.slice79 = cipher.slice66 & ~cipher.slice79;
        cipher.slice79 = cipher.slice67 ^ cipher.slice79;

        // slice90 and slice91 are folded into here. Each holds its new value from this point on.
        cipher.slice90 = cipher.slice79 ^ cipher.slice90;
        cipher.slice65 = cipher.slice85 & ~cipher.slice65;
        cipher.slice65 = cipher.slice72 ^ cipher.slice65;
        cipher.slice91 = cipher.slice65 ^ cipher.slice91;

        // slice85 & ~(slice85 & ~slice87) simplifies to slice85 & slice87, so slice72 starts as
        // the bits set in both.
        cipher.slice65 = cipher.slice85 & ~cipher.slice87;
        cipher.slice72 = cipher.slice85 & ~cipher.slice65;
        cipher.slice72 = cipher.slice55 & ~cipher.slice72;
        cipher.slice72 = cipher.slice86 | cipher.slice72;

        // slice66 masks out the result. Wherever slice66 is 0, slice72 ends as 0.
        cipher.slice72 = cipher.slice24 ^ cipher.slice72;
        cipher.slice72 = cipher.slice66 & ~cipher.slice72;
        cipher.slice1 = cipher.slice65 ^ cipher.slice1;
        cipher.slice1 = cipher.slice86 | cipher.slice1;

        cipher.slice1 = cipher.slice40 ^ cipher.slice1;
        cipher.slice1 = cipher.slice66 & cipher.slice1;
        cipher.slice1 = cipher.slice69 ^ cipher.slice1;
        // slice92 is folded into here. With slice53, slice60, slice58 and slice88, it drives the
        // large block of derived fields that follows.
        cipher.slice92 = cipher.slice1 ^ cipher.slice92;

        // slice1 becomes slice92 & slice53, and slice69 is then built on top of it. slice88 masks
        // slice69, so the result is 0 wherever slice88 is 0.
        cipher.slice1 = cipher.slice92 & cipher.slice53;
        cipher.slice69 = cipher.slice60 & cipher.slice1;
        cipher.slice69 = cipher.slice92 ^ cipher.slice69;
        cipher.slice69 = cipher.slice88 & ~cipher.slice69;

        cipher.slice40 = cipher.slice60 & cipher.slice1;
        cipher.slice24 = cipher.slice60 & ~cipher.slice92;
        cipher.slice24 = cipher.slice53 ^ cipher.slice24;
        cipher.slice24 = cipher.slice24 | cipher.slice88;

        // slice58 & ~(slice92 & slice58) equals slice58 & ~slice92. slice22 still holds slice60 &
        // slice53 from the copy step earlier, and now XORs in slice92.
        cipher.slice79 = cipher.slice92 & cipher.slice58;
        cipher.slice67 = cipher.slice58 & ~cipher.slice79;
        cipher.slice22 = cipher.slice92 ^ cipher.slice22;
        cipher.slice15 = cipher.slice60 & ~cipher.slice92;

        cipher.slice63 = cipher.slice92 & ~cipher.slice58;
        cipher.slice75 = cipher.slice53 ^ cipher.slice92;
        cipher.slice10 = cipher.slice60 & ~cipher.slice75;
        cipher.slice10 = cipher.slice53 ^ cipher.slice10;

        cipher.slice10 = cipher.slice88 & cipher.slice10;
        cipher.slice10 = cipher.slice92 ^ cipher.slice10;
        cipher.slice27 = cipher.slice60 & ~cipher.slice75;
        cipher.slice27 = cipher.slice1 ^ cipher.slice27;

        cipher.slice27 = cipher.slice27 & ~cipher.slice88;
        // slice11 and slice20 both get slice60 & slice75 and then change in their own ways.
        // slice59 still holds the earlier copy of slice60 & slice53.
        cipher.slice11 = cipher.slice60 & cipher.slice75;
        cipher.slice20 = cipher.slice60 & cipher.slice75;
        cipher.slice59 = cipher.slice75 ^ cipher.slice59;

        cipher.slice59 = cipher.slice59 & ~cipher.slice88;
        cipher.slice31 = cipher.slice60 & ~cipher.slice75;
        cipher.slice93 = cipher.slice92 & cipher.slice91;
        cipher.slice94 = cipher.slice53 | cipher.slice92;

        // slice15 still holds slice60 & ~slice92, so XORing it with slice94 (slice53 | slice92)
        // mixes the two masks.
        cipher.slice15 = cipher.slice94 ^ cipher.slice15;
        cipher.slice95 = cipher.slice15 | cipher.slice88;
        cipher.slice95 = cipher.slice20 ^ cipher.slice95;
        cipher.slice69 = cipher.slice15 ^ cipher.slice69;

        cipher.slice94 = cipher.slice60 & ~cipher.slice94;
        cipher.slice94 = cipher.slice1 ^ cipher.slice94;
        cipher.slice59 = cipher.slice94 ^ cipher.slice59;
        cipher.slice94 = cipher.slice88 & cipher.slice94;

        // slice1 is overwritten again, now as slice58 & ~slice92, after its slice92 & slice53
        // value has been read in the slice94 step above.
        cipher.slice1 = cipher.slice58 & ~cipher.slice92;
        cipher.slice15 = cipher.slice53 & ~cipher.slice92;
        cipher.slice11 = cipher.slice15 ^ cipher.slice11;
        cipher.slice24 = cipher.slice11 ^ cipher.slice24;

        cipher.slice11 = cipher.slice15 | cipher.slice88;
        cipher.slice96 = cipher.slice60 & ~cipher.slice15;
        cipher.slice14 = cipher.slice15 ^ cipher.slice14;
        cipher.slice97 = cipher.slice14 & ~cipher.slice88;

        cipher.slice97 = cipher.slice22 ^ cipher.slice97;
        cipher.slice14 = cipher.slice14 & ~cipher.slice88;
        cipher.slice14 = cipher.slice53 ^ cipher.slice14;
        // slice15 is ORed with slice92, so it equals slice53 | slice92 from here on.
        cipher.slice15 = cipher.slice15 | cipher.slice92;

        cipher.slice98 = cipher.slice60 & cipher.slice15;
        cipher.slice98 = cipher.slice98 & ~cipher.slice88;
        cipher.slice31 = cipher.slice15 ^ cipher.slice31;
        cipher.slice31 = cipher.slice88 & cipher.slice31;

        cipher.slice31 = cipher.slice20 ^ cipher.slice31;
        cipher.slice20 = cipher.slice60 & cipher.slice15;
        cipher.slice20 = cipher.slice15 ^ cipher.slice20;
        cipher.slice20 = cipher.slice20 & ~cipher.slice88;

        cipher.slice20 = cipher.slice22 ^ cipher.slice20;
        // slice22's value was consumed in the slice97 and slice20 steps above. It is reset to
        // slice92 | slice58, and slice15 becomes that with slice58 cleared, which is slice92 &
        // ~slice58.
        cipher.slice22 = cipher.slice92 | cipher.slice58;
        cipher.slice15 = cipher.slice22 & ~cipher.slice58;
        cipher.slice99 = cipher.slice91 | cipher.slice15;

        // slice100 is slice92 & ~slice53. It feeds slice40, slice96 and slice18 and is finally
        // replaced by slice92 XOR slice58.
        cipher.slice100 = cipher.slice92 & ~cipher.slice53;
        cipher.slice40 = cipher.slice100 ^ cipher.slice40;
        cipher.slice94 = cipher.slice40 ^ cipher.slice94;
        cipher.slice40 = cipher.slice40 & ~cipher.slice88;

        cipher.slice40 = cipher.slice92 ^ cipher.slice40;
        cipher.slice96 = cipher.slice100 ^ cipher.slice96;
        cipher.slice11 = cipher.slice96 ^ cipher.slice11;
        cipher.slice96 = cipher.slice60 & cipher.slice100;

        cipher.slice96 = cipher.slice75 ^ cipher.slice96;
        cipher.slice98 = cipher.slice96 ^ cipher.slice98;
        cipher.slice18 = cipher.slice100 ^ cipher.slice18;
        cipher.slice96 = cipher.slice18 & ~cipher.slice88;

        cipher.slice96 = cipher.slice100 ^ cipher.slice96;
        cipher.slice18 = cipher.slice18 & ~cipher.slice88;
        cipher.slice18 = cipher.slice60 ^ cipher.slice18;
        cipher.slice100 = cipher.slice92 ^ cipher.slice58;

        // slice75, slice64 and slice65 switch back to operands from the slice85/slice87 section.
        // slice65 here still holds slice85 & ~slice87.
        cipher.slice75 = cipher.slice2 & cipher.slice65;
        cipher.slice64 = cipher.slice75 ^ cipher.slice64;
        cipher.slice64 = cipher.slice64 & ~cipher.slice86;
        cipher.slice75 = cipher.slice55 & ~cipher.slice65;

        cipher.slice75 = cipher.slice25 ^ cipher.slice75;
        cipher.slice64 = cipher.slice75 ^ cipher.slice64;
        cipher.slice72 = cipher.slice64 ^ cipher.slice72;
        // slice36 is XORed into slice72 after the slice64 fold. slice72 keeps this value for the
        // slice38 masks below.
        cipher.slice72 = cipher.slice72 ^ cipher.slice36;
        cipher.slice65 = cipher.slice2 & ~cipher.slice65;

        cipher.slice65 = cipher.slice62 ^ cipher.slice65;
        cipher.slice62 = cipher.slice55 & ~cipher.slice65;
        cipher.slice62 = cipher.slice39 ^ cipher.slice62;
        cipher.slice16 = cipher.slice62 ^ cipher.slice16;

        cipher.slice16 = cipher.slice66 & ~cipher.slice16;
        cipher.slice65 = cipher.slice55 & cipher.slice65;
        cipher.slice65 = cipher.slice13 ^ cipher.slice65;
        cipher.slice74 = cipher.slice65 ^ cipher.slice74;

        cipher.slice16 = cipher.slice74 ^ cipher.slice16;
        // slice101 is folded into here. slice16 and slice74 then both take slice58 & slice101, and
        // slice23 is masked by slice101.
        cipher.slice101 = cipher.slice16 ^ cipher.slice101;
        cipher.slice16 = cipher.slice58 & cipher.slice101;
        cipher.slice74 = cipher.slice58 & cipher.slice101;
        cipher.slice23 = cipher.slice101 & ~cipher.slice23;

        // slice83 still holds slice33 XOR slice28. It is folded into slice70 and slice81, which
        // then feed slice12 and slice17.
        cipher.slice70 = cipher.slice83 ^ cipher.slice70;
        cipher.slice12 = cipher.slice70 ^ cipher.slice12;
        cipher.slice81 = cipher.slice83 ^ cipher.slice81;
        cipher.slice17 = cipher.slice81 ^ cipher.slice17;

        cipher.slice34 = cipher.slice17 ^ cipher.slice34;
        cipher.slice17 = cipher.slice36 & ~cipher.slice83;
        cipher.slice17 = cipher.slice33 ^ cipher.slice17;
        cipher.slice17 = cipher.slice17 & ~cipher.slice38;

        cipher.slice17 = cipher.slice78 ^ cipher.slice17;
        cipher.slice17 = cipher.slice84 & ~cipher.slice17;
        cipher.slice17 = cipher.slice34 ^ cipher.slice17;
        // slice102 is folded into here. The next part works from slice102, slice8, slice103,
        // slice104 and slice105.
        cipher.slice102 = cipher.slice17 ^ cipher.slice102;

        // (slice8 | slice102) & ~slice8 simplifies to slice102 & ~slice8. Where slice8 is 1 the
        // result is 0; otherwise it copies slice102.
        cipher.slice17 = cipher.slice8 | cipher.slice102;
        cipher.slice17 = cipher.slice17 & ~cipher.slice8;
        cipher.slice34 = cipher.slice103 | cipher.slice17;
        cipher.slice34 = cipher.slice8 ^ cipher.slice34;

        // Three copies of slice103 | slice17 are made because slice78, slice33 and slice81 are
        // each later XORed with a different value. slice33's entry value was last read earlier, so
        // overwriting it here is allowed.
        cipher.slice78 = cipher.slice103 | cipher.slice17;
        cipher.slice33 = cipher.slice103 | cipher.slice17;
        cipher.slice81 = cipher.slice103 | cipher.slice17;
        cipher.slice70 = cipher.slice8 & ~cipher.slice102;

        cipher.slice70 = cipher.slice70 & ~cipher.slice103;
        cipher.slice70 = cipher.slice17 ^ cipher.slice70;
        cipher.slice70 = cipher.slice104 & ~cipher.slice70;
        cipher.slice17 = cipher.slice102 & cipher.slice8;

        // slice8 & ~(slice102 & slice8) equals slice8 & ~slice102. That is the value slice65 holds
        // when slice13 and the later slice65 steps read it.
        cipher.slice65 = cipher.slice8 & ~cipher.slice17;
        cipher.slice13 = cipher.slice103 | cipher.slice65;
        cipher.slice13 = cipher.slice17 ^ cipher.slice13;
        cipher.slice17 = cipher.slice102 & ~cipher.slice8;

        cipher.slice78 = cipher.slice17 ^ cipher.slice78;
        cipher.slice78 = cipher.slice104 & ~cipher.slice78;
        cipher.slice62 = cipher.slice17 & ~cipher.slice103;
        cipher.slice62 = cipher.slice104 & ~cipher.slice62;

        cipher.slice17 = cipher.slice17 & ~cipher.slice103;
        cipher.slice17 = cipher.slice65 ^ cipher.slice17;
        cipher.slice78 = cipher.slice17 ^ cipher.slice78;
        cipher.slice62 = cipher.slice17 ^ cipher.slice62;

        // slice65 becomes slice102 XOR slice8 and is reused in the slice33 and slice34 steps and
        // the masks that follow.
        cipher.slice17 = cipher.slice104 & cipher.slice102;
        cipher.slice65 = cipher.slice102 ^ cipher.slice8;
        cipher.slice33 = cipher.slice65 ^ cipher.slice33;
        cipher.slice17 = cipher.slice33 ^ cipher.slice17;

        cipher.slice33 = cipher.slice104 & cipher.slice65;
        cipher.slice33 = cipher.slice34 ^ cipher.slice33;
        cipher.slice33 = cipher.slice33 & cipher.slice105;
        cipher.slice34 = cipher.slice103 | cipher.slice65;

        cipher.slice34 = cipher.slice102 ^ cipher.slice34;
        cipher.slice70 = cipher.slice34 ^ cipher.slice70;
        cipher.slice33 = cipher.slice70 ^ cipher.slice33;
        // Two complementary splits by slice6 are taken. slice70 takes slice6 & ~slice33, and then
        // slice33 keeps slice33 & ~slice6.
        cipher.slice70 = cipher.slice6 & ~cipher.slice33;

        cipher.slice33 = cipher.slice33 & ~cipher.slice6;
        cipher.slice34 = cipher.slice103 | cipher.slice65;
        cipher.slice34 = cipher.slice8 ^ cipher.slice34;
        cipher.slice39 = cipher.slice104 & ~cipher.slice34;

        cipher.slice39 = cipher.slice81 ^ cipher.slice39;
        cipher.slice39 = cipher.slice105 & cipher.slice39;
        cipher.slice39 = cipher.slice78 ^ cipher.slice39;
        cipher.slice70 = cipher.slice39 ^ cipher.slice70;

        // slice106 is folded into here. The eight updates that follow each take the form X = Y ^
        // (slice106 & X or ~X). Where a slice106 bit is 0, X simply becomes its partner Y at that
        // bit.
        cipher.slice106 = cipher.slice70 ^ cipher.slice106;
        cipher.slice96 = cipher.slice106 & cipher.slice96;
        cipher.slice96 = cipher.slice40 ^ cipher.slice96;
        cipher.slice69 = cipher.slice106 & cipher.slice69;

        cipher.slice69 = cipher.slice11 ^ cipher.slice69;
        cipher.slice97 = cipher.slice106 & ~cipher.slice97;
        cipher.slice97 = cipher.slice20 ^ cipher.slice97;
        cipher.slice14 = cipher.slice106 & ~cipher.slice14;

        cipher.slice14 = cipher.slice98 ^ cipher.slice14;
        cipher.slice27 = cipher.slice106 & ~cipher.slice27;
        cipher.slice27 = cipher.slice59 ^ cipher.slice27;
        cipher.slice95 = cipher.slice106 & cipher.slice95;

        cipher.slice95 = cipher.slice31 ^ cipher.slice95;
        cipher.slice94 = cipher.slice106 & ~cipher.slice94;
        cipher.slice94 = cipher.slice24 ^ cipher.slice94;
        cipher.slice18 = cipher.slice106 & cipher.slice18;

        cipher.slice18 = cipher.slice10 ^ cipher.slice18;
        // slice33 is folded into slice107 after taking in slice39. slice107 is then used as a mask
        // in the slice32 section near the end.
        cipher.slice33 = cipher.slice39 ^ cipher.slice33;
        cipher.slice107 = cipher.slice33 ^ cipher.slice107;
        cipher.slice34 = cipher.slice104 & ~cipher.slice34;

        cipher.slice34 = cipher.slice8 ^ cipher.slice34;
        cipher.slice34 = cipher.slice105 & ~cipher.slice34;
        cipher.slice34 = cipher.slice17 ^ cipher.slice34;
        cipher.slice65 = cipher.slice104 & cipher.slice65;

        cipher.slice65 = cipher.slice13 ^ cipher.slice65;
        cipher.slice65 = cipher.slice105 & cipher.slice65;
        cipher.slice65 = cipher.slice62 ^ cipher.slice65;
        cipher.slice62 = cipher.slice6 & ~cipher.slice65;

        cipher.slice62 = cipher.slice34 ^ cipher.slice62;
        // slice108 is folded into here, and slice62 is reused as scratch. slice108 ^ (slice108 &
        // ~slice47) style steps follow.
        cipher.slice108 = cipher.slice62 ^ cipher.slice108;
        // slice47 ^ (slice108 & ~slice47) equals slice47 | slice108. Further on, slice47 ^
        // (slice108 & slice47) equals slice47 & ~slice108.
        cipher.slice62 = cipher.slice108 & ~cipher.slice47;
        cipher.slice62 = cipher.slice47 ^ cipher.slice62;

        cipher.slice13 = cipher.slice108 & cipher.slice47;
        cipher.slice17 = cipher.slice108 & cipher.slice47;
        cipher.slice17 = cipher.slice47 ^ cipher.slice17;
        cipher.slice33 = cipher.slice17 & ~cipher.slice90;

        cipher.slice33 = cipher.slice13 ^ cipher.slice33;
        cipher.slice17 = cipher.slice17 & ~cipher.slice90;
        cipher.slice13 = cipher.slice108 & ~cipher.slice47;
        cipher.slice65 = cipher.slice65 & ~cipher.slice6;

        // slice84 is XORed in after slice34. The new slice65 then pairs with slice54 in the masks
        // that follow.
        cipher.slice65 = cipher.slice34 ^ cipher.slice65;
        cipher.slice65 = cipher.slice65 ^ cipher.slice84;
        cipher.slice34 = cipher.slice65 & ~cipher.slice54;
        // slice34 is slice65 & ~slice54, so OR-ing back slice54 gives slice65 | slice54. That is
        // the same value slice10 gets two lines later.
        cipher.slice39 = cipher.slice34 | cipher.slice54;

        cipher.slice10 = cipher.slice65 | cipher.slice54;
        cipher.slice24 = cipher.slice89 | cipher.slice10;
        cipher.slice31 = cipher.slice89 | cipher.slice10;
        // slice11 is slice54 & ~(slice54 & ~slice65), which simplifies to slice54 & slice65, the
        // same value as slice98.
        cipher.slice59 = cipher.slice65 ^ cipher.slice54;

        cipher.slice98 = cipher.slice54 & cipher.slice65;
        cipher.slice20 = cipher.slice54 & ~cipher.slice65;
        cipher.slice31 = cipher.slice20 ^ cipher.slice31;
        cipher.slice11 = cipher.slice54 & ~cipher.slice20;

        // slice80 still holds slice33 & slice28, and slice83 holds slice33 XOR slice28. Both come
        // from the entry value of slice33.
        cipher.slice40 = cipher.slice36 & cipher.slice83;
        cipher.slice40 = cipher.slice80 ^ cipher.slice40;
        cipher.slice109 = cipher.slice40 ^ cipher.slice109;
        cipher.slice109 = cipher.slice109 & ~cipher.slice38;

        cipher.slice109 = cipher.slice12 ^ cipher.slice109;
        cipher.slice109 = cipher.slice84 & cipher.slice109;
        cipher.slice109 = cipher.slice82 ^ cipher.slice109;
        // slice110 is folded into here and becomes the main selector for the next part, paired
        // with fields such as slice42, slice43, slice103, slice114, slice115 and slice116.
        cipher.slice110 = cipher.slice109 ^ cipher.slice110;

        cipher.slice109 = cipher.slice111 ^ cipher.slice110;
        cipher.slice82 = cipher.slice103 | cipher.slice110;
        cipher.slice12 = cipher.slice110 & ~cipher.slice112;
        // slice113 is read here with its entry value. It is read the same way again a few lines
        // on, before its own rebuild.
        cipher.slice12 = cipher.slice113 ^ cipher.slice12;

        cipher.slice12 = cipher.slice114 | cipher.slice12;
        cipher.slice40 = cipher.slice115 & ~cipher.slice110;
        cipher.slice40 = cipher.slice116 ^ cipher.slice40;
        cipher.slice40 = cipher.slice114 | cipher.slice40;

        cipher.slice117 = cipher.slice110 & ~cipher.slice117;
        cipher.slice117 = cipher.slice118 ^ cipher.slice117;
        cipher.slice12 = cipher.slice117 ^ cipher.slice12;
        cipher.slice117 = cipher.slice110 & cipher.slice119;

        cipher.slice117 = cipher.slice120 ^ cipher.slice117;
        cipher.slice117 = cipher.slice114 | cipher.slice117;
        cipher.slice117 = cipher.slice109 ^ cipher.slice117;
        cipher.slice113 = cipher.slice110 & ~cipher.slice113;

        cipher.slice113 = cipher.slice112 ^ cipher.slice113;
        cipher.slice113 = cipher.slice114 | cipher.slice113;
        // slice115 ^ (slice110 & slice115) equals slice115 & ~slice110. Next, (slice112 &
        // ~slice114) ^ slice112 equals slice112 & slice114.
        cipher.slice112 = cipher.slice110 & cipher.slice115;
        cipher.slice112 = cipher.slice115 ^ cipher.slice112;

        cipher.slice109 = cipher.slice112 & ~cipher.slice114;
        cipher.slice109 = cipher.slice112 ^ cipher.slice109;
        cipher.slice109 = cipher.slice109 | cipher.slice48;
        // slice112 becomes slice110 & ~slice43. slice120, slice118 and slice80 are built from it
        // before it is reused much further down.
        cipher.slice112 = cipher.slice110 & ~cipher.slice43;

        cipher.slice120 = cipher.slice42 & cipher.slice112;
        cipher.slice118 = cipher.slice112 ^ cipher.slice42;
        cipher.slice118 = cipher.slice118 & cipher.slice103;
        cipher.slice118 = cipher.slice118 & ~cipher.slice116;

        cipher.slice80 = cipher.slice112 & cipher.slice103;
        cipher.slice121 = cipher.slice110 & ~cipher.slice121;
        cipher.slice121 = cipher.slice122 ^ cipher.slice121;
        cipher.slice123 = cipher.slice121 ^ cipher.slice123;

        cipher.slice109 = cipher.slice123 ^ cipher.slice109;
        // slice124 is folded into here. From now until slice134 is ready, the results come only
        // from slice47, slice108, slice124 and slice90, plus scratch fields derived from them.
        cipher.slice124 = cipher.slice109 ^ cipher.slice124;
        cipher.slice109 = cipher.slice47 ^ cipher.slice124;
        cipher.slice123 = cipher.slice109 ^ cipher.slice108;

        cipher.slice123 = cipher.slice123 | cipher.slice90;
        cipher.slice121 = cipher.slice108 & ~cipher.slice109;
        cipher.slice122 = cipher.slice108 & ~cipher.slice109;
        // slice109 ^ (slice108 & ~slice109) equals slice109 | slice108. The OR with slice90 then
        // sets every bit where slice90 is 1.
        cipher.slice122 = cipher.slice109 ^ cipher.slice122;

        cipher.slice122 = cipher.slice122 | cipher.slice90;
        cipher.slice70 = cipher.slice124 & ~cipher.slice47;
        cipher.slice13 = cipher.slice70 ^ cipher.slice13;
        cipher.slice13 = cipher.slice90 & cipher.slice13;

        cipher.slice13 = cipher.slice62 ^ cipher.slice13;
        cipher.slice78 = cipher.slice124 & ~cipher.slice70;
        cipher.slice78 = cipher.slice108 & ~cipher.slice78;
        cipher.slice78 = cipher.slice70 ^ cipher.slice78;

        cipher.slice78 = cipher.slice78 | cipher.slice90;
        cipher.slice81 = cipher.slice108 & cipher.slice70;
        cipher.slice81 = cipher.slice81 & ~cipher.slice90;
        cipher.slice64 = cipher.slice70 & ~cipher.slice90;

        cipher.slice64 = cipher.slice108 ^ cipher.slice64;
        cipher.slice75 = cipher.slice70 ^ cipher.slice108;
        cipher.slice25 = cipher.slice75 | cipher.slice90;
        cipher.slice25 = cipher.slice62 ^ cipher.slice25;

        cipher.slice62 = cipher.slice108 & ~cipher.slice70;
        cipher.slice62 = cipher.slice109 ^ cipher.slice62;
        cipher.slice109 = cipher.slice62 | cipher.slice90;
        cipher.slice62 = cipher.slice62 ^ cipher.slice90;

        // slice125 is slice47 & ~slice124. slice121 becomes slice124 | slice125, which simplifies
        // to slice124 | slice47.
        cipher.slice125 = cipher.slice47 & ~cipher.slice124;
        cipher.slice121 = cipher.slice125 ^ cipher.slice121;
        cipher.slice17 = cipher.slice121 ^ cipher.slice17;
        cipher.slice121 = cipher.slice124 | cipher.slice125;

        cipher.slice126 = cipher.slice108 & cipher.slice121;
        cipher.slice126 = cipher.slice125 ^ cipher.slice126;
        cipher.slice127 = cipher.slice90 & cipher.slice121;
        cipher.slice127 = cipher.slice75 ^ cipher.slice127;

        cipher.slice75 = cipher.slice108 & cipher.slice121;
        cipher.slice75 = cipher.slice70 ^ cipher.slice75;
        cipher.slice75 = cipher.slice75 ^ cipher.slice90;
        cipher.slice128 = cipher.slice108 & cipher.slice121;

        cipher.slice128 = cipher.slice124 ^ cipher.slice128;
        cipher.slice128 = cipher.slice128 | cipher.slice90;
        cipher.slice125 = cipher.slice108 & cipher.slice125;
        cipher.slice125 = cipher.slice70 ^ cipher.slice125;

        cipher.slice128 = cipher.slice125 ^ cipher.slice128;
        // slice125 is rebuilt twice with the same value, slice108 & slice124, because the first
        // copy is consumed by slice78 before the second is needed.
        cipher.slice125 = cipher.slice108 & cipher.slice124;
        cipher.slice78 = cipher.slice125 ^ cipher.slice78;
        cipher.slice125 = cipher.slice108 & cipher.slice124;

        cipher.slice70 = cipher.slice47 & cipher.slice124;
        cipher.slice125 = cipher.slice70 ^ cipher.slice125;
        cipher.slice122 = cipher.slice125 ^ cipher.slice122;
        cipher.slice70 = cipher.slice70 ^ cipher.slice108;

        cipher.slice109 = cipher.slice70 ^ cipher.slice109;
        cipher.slice70 = cipher.slice124 | cipher.slice47;
        cipher.slice70 = cipher.slice108 & ~cipher.slice70;
        cipher.slice70 = cipher.slice121 ^ cipher.slice70;

        cipher.slice70 = cipher.slice70 & ~cipher.slice90;
        cipher.slice70 = cipher.slice126 ^ cipher.slice70;
        // slice129 and slice130 are read with their entry values. slice130 is then replaced by
        // slice43 XOR slice110, which feeds slice80 and slice133.
        cipher.slice129 = cipher.slice110 & ~cipher.slice129;
        cipher.slice129 = cipher.slice130 ^ cipher.slice129;

        cipher.slice129 = cipher.slice129 & ~cipher.slice114;
        cipher.slice130 = cipher.slice43 ^ cipher.slice110;
        cipher.slice80 = cipher.slice130 ^ cipher.slice80;
        cipher.slice80 = cipher.slice116 | cipher.slice80;

        cipher.slice126 = cipher.slice42 & cipher.slice110;
        cipher.slice121 = cipher.slice43 & cipher.slice110;
        cipher.slice126 = cipher.slice121 ^ cipher.slice126;
        cipher.slice126 = cipher.slice103 | cipher.slice126;

        // slice121 ^ (slice42 & ~slice121) equals slice121 | slice42. That is masked by ~slice116
        // into slice125.
        cipher.slice125 = cipher.slice42 & ~cipher.slice121;
        cipher.slice125 = cipher.slice121 ^ cipher.slice125;
        cipher.slice125 = cipher.slice125 & ~cipher.slice116;
        cipher.slice131 = cipher.slice42 & ~cipher.slice121;

        cipher.slice131 = cipher.slice112 ^ cipher.slice131;
        cipher.slice131 = cipher.slice131 & ~cipher.slice103;
        cipher.slice132 = cipher.slice42 & ~cipher.slice121;
        cipher.slice132 = cipher.slice110 ^ cipher.slice132;

        cipher.slice131 = cipher.slice132 ^ cipher.slice131;
        cipher.slice118 = cipher.slice131 ^ cipher.slice118;
        cipher.slice118 = cipher.slice104 | cipher.slice118;
        cipher.slice131 = cipher.slice42 & cipher.slice121;

        cipher.slice131 = cipher.slice112 ^ cipher.slice131;
        cipher.slice131 = cipher.slice131 & ~cipher.slice103;
        cipher.slice132 = cipher.slice110 & ~cipher.slice121;
        cipher.slice132 = cipher.slice42 & ~cipher.slice132;

        cipher.slice133 = cipher.slice42 & cipher.slice121;
        cipher.slice133 = cipher.slice103 | cipher.slice133;
        cipher.slice133 = cipher.slice130 ^ cipher.slice133;
        cipher.slice125 = cipher.slice133 ^ cipher.slice125;

        cipher.slice118 = cipher.slice125 ^ cipher.slice118;
        // slice134 is folded into here. Most statements down to the slice141 block use it as their
        // selector, in the form X = Y ^ (slice134 & X or ~X).
        cipher.slice134 = cipher.slice118 ^ cipher.slice134;
        cipher.slice39 = cipher.slice134 & cipher.slice39;
        cipher.slice39 = cipher.slice20 ^ cipher.slice39;

        cipher.slice39 = cipher.slice89 | cipher.slice39;
        cipher.slice118 = cipher.slice134 & ~cipher.slice20;
        cipher.slice118 = cipher.slice20 ^ cipher.slice118;
        cipher.slice125 = cipher.slice89 | cipher.slice118;

        cipher.slice133 = cipher.slice134 & ~cipher.slice20;
        cipher.slice130 = cipher.slice134 & cipher.slice20;
        cipher.slice130 = cipher.slice54 ^ cipher.slice130;
        cipher.slice78 = cipher.slice134 & cipher.slice78;

        cipher.slice78 = cipher.slice109 ^ cipher.slice78;
        // slice135 and slice136 both start as slice89 | slice109. Each is later XORed with a
        // different field: slice98 and slice130.
        cipher.slice109 = cipher.slice134 & cipher.slice65;
        cipher.slice109 = cipher.slice59 ^ cipher.slice109;
        cipher.slice135 = cipher.slice89 | cipher.slice109;

        cipher.slice136 = cipher.slice89 | cipher.slice109;
        cipher.slice137 = cipher.slice134 & cipher.slice59;
        cipher.slice24 = cipher.slice137 ^ cipher.slice24;
        cipher.slice137 = cipher.slice134 & cipher.slice34;

        cipher.slice138 = cipher.slice134 & cipher.slice65;
        cipher.slice138 = cipher.slice138 & ~cipher.slice89;
        cipher.slice138 = cipher.slice130 ^ cipher.slice138;
        cipher.slice123 = cipher.slice134 & ~cipher.slice123;

        cipher.slice123 = cipher.slice64 ^ cipher.slice123;
        cipher.slice123 = cipher.slice57 & cipher.slice123;
        // slice34 is folded into with slice134. slice34 still holds slice65 & ~slice54 at this
        // point.
        cipher.slice34 = cipher.slice34 ^ cipher.slice134;
        cipher.slice34 = cipher.slice89 | cipher.slice34;

        cipher.slice34 = cipher.slice118 ^ cipher.slice34;
        cipher.slice118 = cipher.slice134 & cipher.slice20;
        cipher.slice118 = cipher.slice20 ^ cipher.slice118;
        cipher.slice118 = cipher.slice118 & ~cipher.slice89;

        cipher.slice64 = cipher.slice89 & ~cipher.slice134;
        cipher.slice20 = cipher.slice134 & cipher.slice20;
        cipher.slice20 = cipher.slice65 ^ cipher.slice20;
        cipher.slice20 = cipher.slice89 | cipher.slice20;

        cipher.slice130 = cipher.slice134 & ~cipher.slice65;
        cipher.slice130 = cipher.slice54 ^ cipher.slice130;
        cipher.slice139 = cipher.slice130 & cipher.slice89;
        cipher.slice139 = cipher.slice109 ^ cipher.slice139;

        cipher.slice136 = cipher.slice130 ^ cipher.slice136;
        cipher.slice98 = cipher.slice134 & cipher.slice98;
        cipher.slice98 = cipher.slice10 ^ cipher.slice98;
        cipher.slice135 = cipher.slice98 ^ cipher.slice135;

        cipher.slice98 = cipher.slice134 & ~cipher.slice54;
        cipher.slice98 = cipher.slice65 ^ cipher.slice98;
        cipher.slice20 = cipher.slice98 ^ cipher.slice20;
        cipher.slice128 = cipher.slice134 & ~cipher.slice128;

        cipher.slice128 = cipher.slice70 ^ cipher.slice128;
        cipher.slice98 = cipher.slice134 & ~cipher.slice65;
        cipher.slice98 = cipher.slice10 ^ cipher.slice98;
        cipher.slice81 = cipher.slice134 & ~cipher.slice81;

        cipher.slice81 = cipher.slice62 ^ cipher.slice81;
        cipher.slice123 = cipher.slice81 ^ cipher.slice123;
        // slice119 is folded into here with the slice123 result. Its entry value had been read
        // much earlier, when slice117 was built.
        cipher.slice119 = cipher.slice123 ^ cipher.slice119;
        cipher.slice123 = cipher.slice134 & ~cipher.slice59;

        cipher.slice123 = cipher.slice11 ^ cipher.slice123;
        cipher.slice123 = cipher.slice89 | cipher.slice123;
        cipher.slice123 = cipher.slice98 ^ cipher.slice123;
        cipher.slice98 = cipher.slice134 & cipher.slice65;

        cipher.slice98 = cipher.slice65 ^ cipher.slice98;
        cipher.slice125 = cipher.slice98 ^ cipher.slice125;
        cipher.slice75 = cipher.slice75 | cipher.slice134;
        cipher.slice75 = cipher.slice70 ^ cipher.slice75;

        cipher.slice122 = cipher.slice134 & ~cipher.slice122;
        cipher.slice122 = cipher.slice13 ^ cipher.slice122;
        cipher.slice122 = cipher.slice122 & cipher.slice57;
        cipher.slice122 = cipher.slice78 ^ cipher.slice122;

        // slice86 is folded into here. Its earlier reads, in the slice85 section, all saw the
        // entry value.
        cipher.slice86 = cipher.slice122 ^ cipher.slice86;
        cipher.slice17 = cipher.slice134 & cipher.slice17;
        cipher.slice17 = cipher.slice33 ^ cipher.slice17;
        cipher.slice17 = cipher.slice57 & ~cipher.slice17;

        cipher.slice17 = cipher.slice128 ^ cipher.slice17;
        // slice17 takes in slice140 and is then complemented into slice128. For a low nibble of
        // 1010 in slice17, slice128 gets 0101.
        cipher.slice17 = cipher.slice17 ^ cipher.slice140;
        cipher.slice128 = ~cipher.slice17;
        cipher.slice25 = cipher.slice134 & ~cipher.slice25;

        cipher.slice25 = cipher.slice127 ^ cipher.slice25;
        cipher.slice25 = cipher.slice57 & ~cipher.slice25;
        cipher.slice25 = cipher.slice75 ^ cipher.slice25;
        // slice25 takes in slice103's entry value before being complemented into slice75. slice103
        // is still unchanged at this point.
        cipher.slice25 = cipher.slice25 ^ cipher.slice103;

        cipher.slice75 = ~cipher.slice25;
        // slice59 still holds slice65 XOR slice54 and now folds in slice134. slice39 then XORs in
        // that result.
        cipher.slice59 = cipher.slice59 ^ cipher.slice134;
        cipher.slice39 = cipher.slice59 ^ cipher.slice39;
        cipher.slice141 = cipher.slice110 & cipher.slice141;

        cipher.slice141 = cipher.slice116 ^ cipher.slice141;
        cipher.slice113 = cipher.slice141 ^ cipher.slice113;
        cipher.slice113 = cipher.slice48 | cipher.slice113;
        cipher.slice141 = cipher.slice42 & cipher.slice110;

        cipher.slice141 = cipher.slice110 ^ cipher.slice141;
        cipher.slice141 = cipher.slice141 & ~cipher.slice103;
        cipher.slice141 = cipher.slice43 ^ cipher.slice141;
        cipher.slice141 = cipher.slice116 | cipher.slice141;

        cipher.slice59 = cipher.slice42 & ~cipher.slice110;
        cipher.slice59 = cipher.slice59 & ~cipher.slice103;
        cipher.slice111 = cipher.slice110 & ~cipher.slice111;
        // slice159 is read here with its entry value. It is read the same way once more, in the
        // slice158 step, before it is overwritten in the slice32 section.
        cipher.slice111 = cipher.slice159 ^ cipher.slice111;

        cipher.slice40 = cipher.slice111 ^ cipher.slice40;
        cipher.slice113 = cipher.slice40 ^ cipher.slice113;
        // slice38 is folded into here. Every read of slice38 above saw the entry value, and every
        // read from here on sees this one.
        cipher.slice38 = cipher.slice113 ^ cipher.slice38;
        cipher.slice113 = cipher.slice38 & ~cipher.slice72;

        cipher.slice40 = cipher.slice38 & ~cipher.slice72;
        cipher.slice142 = cipher.slice110 & ~cipher.slice142;
        cipher.slice142 = cipher.slice115 ^ cipher.slice142;
        cipher.slice142 = cipher.slice142 & ~cipher.slice114;

        cipher.slice143 = cipher.slice110 & ~cipher.slice143;
        cipher.slice143 = cipher.slice144 ^ cipher.slice143;
        cipher.slice129 = cipher.slice143 ^ cipher.slice129;
        cipher.slice129 = cipher.slice129 & ~cipher.slice48;

        cipher.slice129 = cipher.slice12 ^ cipher.slice129;
        // slice145 is folded into here. It selects between pairs for the updates of slice6,
        // slice18, slice146 and slice87 that follow.
        cipher.slice145 = cipher.slice129 ^ cipher.slice145;
        cipher.slice14 = cipher.slice145 & ~cipher.slice14;
        cipher.slice14 = cipher.slice94 ^ cipher.slice14;

        // slice6, slice18 and slice146 each take a final XOR and are then complemented into
        // slice14, slice27 and slice96. The complement is taken right after the XOR, so it matches
        // the updated value.
        cipher.slice6 = cipher.slice14 ^ cipher.slice6;
        cipher.slice14 = ~cipher.slice6;
        cipher.slice18 = cipher.slice145 & cipher.slice18;
        cipher.slice18 = cipher.slice27 ^ cipher.slice18;

        cipher.slice18 = cipher.slice18 ^ cipher.slice116;
        cipher.slice27 = ~cipher.slice18;
        cipher.slice96 = cipher.slice145 & ~cipher.slice96;
        cipher.slice96 = cipher.slice95 ^ cipher.slice96;

        cipher.slice146 = cipher.slice96 ^ cipher.slice146;
        cipher.slice96 = ~cipher.slice146;
        cipher.slice97 = cipher.slice145 & cipher.slice97;
        cipher.slice97 = cipher.slice69 ^ cipher.slice97;

        cipher.slice87 = cipher.slice97 ^ cipher.slice87;
        cipher.slice97 = cipher.slice110 ^ cipher.slice42;
        cipher.slice126 = cipher.slice97 ^ cipher.slice126;
        // slice97 becomes slice43 | slice110. It is reused, and further down it is narrowed to
        // slice43 & ~slice110.
        cipher.slice97 = cipher.slice43 | cipher.slice110;

        cipher.slice69 = cipher.slice42 & ~cipher.slice97;
        cipher.slice69 = cipher.slice121 ^ cipher.slice69;
        cipher.slice121 = cipher.slice42 & cipher.slice97;
        cipher.slice121 = cipher.slice97 ^ cipher.slice121;

        cipher.slice121 = cipher.slice103 | cipher.slice121;
        cipher.slice121 = cipher.slice69 ^ cipher.slice121;
        cipher.slice120 = cipher.slice97 ^ cipher.slice120;
        cipher.slice120 = cipher.slice120 & ~cipher.slice116;

        cipher.slice120 = cipher.slice121 ^ cipher.slice120;
        cipher.slice121 = cipher.slice42 & ~cipher.slice97;
        cipher.slice121 = cipher.slice43 ^ cipher.slice121;
        cipher.slice121 = cipher.slice121 & ~cipher.slice103;

        // This is where slice19 is consumed, still holding slice43 XOR slice42 from far above.
        // slice19 is free to be overwritten after this.
        cipher.slice121 = cipher.slice19 ^ cipher.slice121;
        cipher.slice80 = cipher.slice121 ^ cipher.slice80;
        cipher.slice121 = cipher.slice42 & ~cipher.slice97;
        cipher.slice121 = cipher.slice112 ^ cipher.slice121;

        cipher.slice121 = cipher.slice121 & cipher.slice103;
        cipher.slice121 = cipher.slice43 ^ cipher.slice121;
        cipher.slice141 = cipher.slice121 ^ cipher.slice141;
        cipher.slice141 = cipher.slice141 | cipher.slice104;

        cipher.slice141 = cipher.slice120 ^ cipher.slice141;
        // slice28 is folded into here. The following block builds many masks from slice28,
        // slice29, slice38, slice41 and slice72, all seeing the new slice28.
        cipher.slice28 = cipher.slice141 ^ cipher.slice28;
        cipher.slice141 = cipher.slice28 & ~cipher.slice41;
        cipher.slice120 = cipher.slice28 & ~cipher.slice72;

        // slice120 is slice28 & ~slice72, so slice28 & ~slice120 simplifies to slice28 & slice72.
        // slice121 is therefore slice38 & ~(slice28 & slice72).
        cipher.slice121 = cipher.slice28 & ~cipher.slice120;
        cipher.slice121 = cipher.slice38 & ~cipher.slice121;
        cipher.slice40 = cipher.slice120 ^ cipher.slice40;
        cipher.slice112 = cipher.slice120 ^ cipher.slice38;

        cipher.slice19 = cipher.slice38 & cipher.slice120;
        cipher.slice69 = cipher.slice38 & cipher.slice120;
        cipher.slice95 = cipher.slice28 & ~cipher.slice41;
        cipher.slice95 = cipher.slice29 ^ cipher.slice95;

        cipher.slice94 = cipher.slice28 & ~cipher.slice29;
        cipher.slice129 = cipher.slice28 ^ cipher.slice29;
        cipher.slice12 = cipher.slice41 | cipher.slice129;
        cipher.slice143 = cipher.slice129 & ~cipher.slice41;

        cipher.slice144 = cipher.slice41 | cipher.slice129;
        cipher.slice115 = cipher.slice129 & ~cipher.slice41;
        cipher.slice111 = cipher.slice38 & cipher.slice28;
        cipher.slice127 = cipher.slice38 & ~cipher.slice28;

        cipher.slice33 = cipher.slice41 | cipher.slice28;
        cipher.slice33 = cipher.slice129 ^ cipher.slice33;
        // slice129 starts as slice29 | slice28. Clearing slice29 leaves slice28 & ~slice29, which
        // feeds slice78 and slice122.
        cipher.slice129 = cipher.slice29 | cipher.slice28;
        cipher.slice122 = cipher.slice41 | cipher.slice129;

        cipher.slice129 = cipher.slice129 & ~cipher.slice29;
        cipher.slice78 = cipher.slice41 | cipher.slice129;
        cipher.slice122 = cipher.slice129 ^ cipher.slice122;
        cipher.slice129 = cipher.slice38 & cipher.slice28;

        cipher.slice13 = cipher.slice38 & ~cipher.slice28;
        cipher.slice70 = cipher.slice72 | cipher.slice28;
        cipher.slice98 = cipher.slice70 ^ cipher.slice38;
        cipher.slice11 = cipher.slice38 & ~cipher.slice70;

        cipher.slice11 = cipher.slice72 ^ cipher.slice11;
        cipher.slice81 = cipher.slice38 & ~cipher.slice70;
        cipher.slice113 = cipher.slice70 ^ cipher.slice113;
        cipher.slice113 = cipher.slice65 & ~cipher.slice113;

        cipher.slice70 = cipher.slice38 & ~cipher.slice28;
        cipher.slice70 = cipher.slice120 ^ cipher.slice70;
        // slice29 & ~(slice28 & slice29) equals slice29 & ~slice28. slice10 keeps that, and
        // slice12, slice115 and slice130 take it in.
        cipher.slice62 = cipher.slice28 & cipher.slice29;
        cipher.slice10 = cipher.slice29 & ~cipher.slice62;

        cipher.slice12 = cipher.slice10 ^ cipher.slice12;
        cipher.slice115 = cipher.slice10 ^ cipher.slice115;
        cipher.slice130 = cipher.slice41 | cipher.slice10;
        cipher.slice130 = cipher.slice10 ^ cipher.slice130;

        // slice4 still holds slice41 | slice29 from far above and now XORs in slice28 & slice29.
        cipher.slice4 = cipher.slice62 ^ cipher.slice4;
        cipher.slice62 = cipher.slice72 & ~cipher.slice28;
        cipher.slice10 = cipher.slice38 & ~cipher.slice62;
        cipher.slice121 = cipher.slice62 ^ cipher.slice121;

        cipher.slice129 = cipher.slice62 ^ cipher.slice129;
        cipher.slice69 = cipher.slice62 ^ cipher.slice69;
        cipher.slice109 = cipher.slice62 | cipher.slice28;
        cipher.slice19 = cipher.slice109 ^ cipher.slice19;

        cipher.slice10 = cipher.slice109 ^ cipher.slice10;
        cipher.slice10 = cipher.slice65 & cipher.slice10;
        cipher.slice109 = cipher.slice38 & ~cipher.slice62;
        cipher.slice109 = cipher.slice62 ^ cipher.slice109;

        cipher.slice147 = cipher.slice38 & cipher.slice62;
        cipher.slice147 = cipher.slice120 ^ cipher.slice147;
        cipher.slice13 = cipher.slice62 ^ cipher.slice13;
        cipher.slice148 = cipher.slice62 ^ cipher.slice38;

        cipher.slice149 = cipher.slice38 & cipher.slice28;
        cipher.slice149 = cipher.slice72 ^ cipher.slice149;
        cipher.slice150 = cipher.slice72 ^ cipher.slice28;
        cipher.slice151 = cipher.slice38 & cipher.slice150;

        cipher.slice151 = cipher.slice72 ^ cipher.slice151;
        cipher.slice152 = cipher.slice150 ^ cipher.slice38;
        cipher.slice127 = cipher.slice150 ^ cipher.slice127;
        cipher.slice150 = cipher.slice29 & ~cipher.slice28;

        cipher.slice141 = cipher.slice150 ^ cipher.slice141;
        cipher.slice153 = cipher.slice28 ^ cipher.slice41;
        // slice97 is slice43 | slice110, so clearing the slice110 bits leaves slice43 & ~slice110.
        // slice103 is then updated in place for the first time; its entry value was read in every
        // earlier use.
        cipher.slice97 = cipher.slice97 & ~cipher.slice110;
        cipher.slice103 = cipher.slice103 | cipher.slice97;

        cipher.slice103 = cipher.slice132 ^ cipher.slice103;
        cipher.slice103 = cipher.slice103 & ~cipher.slice116;
        cipher.slice132 = cipher.slice42 & ~cipher.slice110;
        cipher.slice132 = cipher.slice110 ^ cipher.slice132;

        cipher.slice131 = cipher.slice132 ^ cipher.slice131;
        cipher.slice103 = cipher.slice131 ^ cipher.slice103;
        cipher.slice103 = cipher.slice103 & ~cipher.slice104;
        cipher.slice103 = cipher.slice80 ^ cipher.slice103;

        // slice154 is folded into here. Several fields then copy slice88 & ~slice154 or slice154 |
        // slice88, and each copy goes its own way.
        cipher.slice154 = cipher.slice103 ^ cipher.slice154;
        cipher.slice103 = cipher.slice88 & ~cipher.slice154;
        cipher.slice80 = cipher.slice88 ^ cipher.slice154;
        cipher.slice131 = cipher.slice154 | cipher.slice88;

        cipher.slice132 = cipher.slice88 & ~cipher.slice154;
        cipher.slice155 = cipher.slice154 | cipher.slice88;
        cipher.slice156 = cipher.slice88 & ~cipher.slice154;
        cipher.slice157 = cipher.slice88 & ~cipher.slice154;

        // slice88 ^ (slice88 & ~slice154) equals slice88 & slice154. That is masked by slice124,
        // and slice157 ends as slice90 with those bits cleared.
        cipher.slice157 = cipher.slice88 ^ cipher.slice157;
        cipher.slice157 = cipher.slice157 & cipher.slice124;
        cipher.slice157 = cipher.slice90 & ~cipher.slice157;
        cipher.slice158 = cipher.slice110 & ~cipher.slice158;

        cipher.slice158 = cipher.slice159 ^ cipher.slice158;
        cipher.slice142 = cipher.slice158 ^ cipher.slice142;
        cipher.slice142 = cipher.slice142 | cipher.slice48;
        cipher.slice142 = cipher.slice117 ^ cipher.slice142;

        // slice32 is folded into here. The rest of the method mixes it with slice21, slice30,
        // slice58, slice101 and slice107.
        cipher.slice32 = cipher.slice142 ^ cipher.slice32;
        cipher.slice142 = cipher.slice21 & ~cipher.slice32;
        cipher.slice142 = cipher.slice30 ^ cipher.slice142;
        cipher.slice142 = cipher.slice101 | cipher.slice142;

        // slice52 ^ (slice52 & ~slice32) equals slice52 & slice32. slice52 still holds slice58 &
        // ~slice30 here.
        cipher.slice117 = cipher.slice52 & ~cipher.slice32;
        cipher.slice117 = cipher.slice52 ^ cipher.slice117;
        cipher.slice158 = cipher.slice117 & ~cipher.slice101;
        cipher.slice94 = cipher.slice94 & cipher.slice32;

        cipher.slice94 = cipher.slice130 ^ cipher.slice94;
        cipher.slice94 = cipher.slice30 & cipher.slice94;
        cipher.slice159 = cipher.slice32 | cipher.slice21;
        cipher.slice159 = cipher.slice58 ^ cipher.slice159;

        cipher.slice159 = cipher.slice101 & ~cipher.slice159;
        cipher.slice143 = cipher.slice32 & ~cipher.slice143;
        cipher.slice143 = cipher.slice122 ^ cipher.slice143;
        cipher.slice122 = cipher.slice26 & ~cipher.slice32;

        // slice30 ^ (slice32 | slice30) equals slice32 & ~slice30. slice160 keeps that before
        // slice158 and slice16 fold it in.
        cipher.slice160 = cipher.slice32 | cipher.slice30;
        cipher.slice160 = cipher.slice30 ^ cipher.slice160;
        cipher.slice158 = cipher.slice160 ^ cipher.slice158;
        cipher.slice16 = cipher.slice160 ^ cipher.slice16;

        cipher.slice16 = cipher.slice107 & ~cipher.slice16;
        cipher.slice16 = cipher.slice158 ^ cipher.slice16;
        cipher.slice160 = cipher.slice160 & ~cipher.slice101;
        // slice161, slice162 and slice158 each start from slice101 & ~(slice32 | slice58) and are
        // then finished with different partners.
        cipher.slice158 = cipher.slice32 | cipher.slice58;

        cipher.slice161 = cipher.slice101 & ~cipher.slice158;
        cipher.slice161 = cipher.slice26 ^ cipher.slice161;
        cipher.slice161 = cipher.slice107 & cipher.slice161;
        cipher.slice162 = cipher.slice101 & ~cipher.slice158;

        cipher.slice162 = cipher.slice122 ^ cipher.slice162;
        cipher.slice161 = cipher.slice162 ^ cipher.slice161;
        cipher.slice158 = cipher.slice101 & ~cipher.slice158;
        cipher.slice158 = cipher.slice30 ^ cipher.slice158;

        cipher.slice158 = cipher.slice107 & ~cipher.slice158;
        // slice56 still holds slice30 & ~slice58. Here it is ORed with slice32 and XORed with
        // slice21.
        cipher.slice56 = cipher.slice32 | cipher.slice56;
        cipher.slice56 = cipher.slice21 ^ cipher.slice56;
        cipher.slice23 = cipher.slice56 ^ cipher.slice23;

        cipher.slice158 = cipher.slice23 ^ cipher.slice158;
        cipher.slice23 = cipher.slice68 ^ cipher.slice32;
        cipher.slice160 = cipher.slice23 ^ cipher.slice160;
        cipher.slice12 = cipher.slice12 & ~cipher.slice32;

        cipher.slice12 = cipher.slice130 ^ cipher.slice12;
        cipher.slice12 = cipher.slice30 & ~cipher.slice12;
        cipher.slice130 = cipher.slice71 & ~cipher.slice32;
        cipher.slice130 = cipher.slice52 ^ cipher.slice130;

        cipher.slice74 = cipher.slice130 ^ cipher.slice74;
        cipher.slice74 = cipher.slice107 & cipher.slice74;
        cipher.slice142 = cipher.slice130 ^ cipher.slice142;
        cipher.slice71 = cipher.slice71 & ~cipher.slice32;

        cipher.slice71 = cipher.slice101 & ~cipher.slice71;
        cipher.slice71 = cipher.slice23 ^ cipher.slice71;
        cipher.slice95 = cipher.slice32 & cipher.slice95;
        cipher.slice95 = cipher.slice153 ^ cipher.slice95;

        cipher.slice153 = cipher.slice101 | cipher.slice32;
        cipher.slice74 = cipher.slice153 ^ cipher.slice74;
        cipher.slice144 = cipher.slice32 | cipher.slice144;
        cipher.slice144 = cipher.slice150 ^ cipher.slice144;

        cipher.slice144 = cipher.slice30 & cipher.slice144;
        cipher.slice144 = cipher.slice95 ^ cipher.slice144;
        cipher.slice150 = cipher.slice32 & cipher.slice150;
        cipher.slice150 = cipher.slice78 ^ cipher.slice150;

        cipher.slice150 = cipher.slice30 & ~cipher.slice150;
        cipher.slice150 = cipher.slice143 ^ cipher.slice150;
        cipher.slice143 = cipher.slice52 & ~cipher.slice32;
        cipher.slice143 = cipher.slice68 ^ cipher.slice143;

        cipher.slice143 = cipher.slice143 & ~cipher.slice101;
        cipher.slice143 = cipher.slice117 ^ cipher.slice143;
        cipher.slice143 = cipher.slice107 & ~cipher.slice143;
        cipher.slice141 = cipher.slice32 & cipher.slice141;

        cipher.slice141 = cipher.slice33 ^ cipher.slice141;
        cipher.slice12 = cipher.slice141 ^ cipher.slice12;
        cipher.slice115 = cipher.slice32 & ~cipher.slice115;
        cipher.slice115 = cipher.slice4 ^ cipher.slice115;

        cipher.slice94 = cipher.slice115 ^ cipher.slice94;
        cipher.slice115 = cipher.slice21 & ~cipher.slice32;
        cipher.slice115 = cipher.slice26 ^ cipher.slice115;
        cipher.slice115 = cipher.slice115 & ~cipher.slice101;

        cipher.slice115 = cipher.slice23 ^ cipher.slice115;
        cipher.slice143 = cipher.slice115 ^ cipher.slice143;
        // slice68 still holds slice58 XOR slice30 from earlier. Here it is ORed with slice32 and
        // XORed with slice21 to finish slice159.
        cipher.slice68 = cipher.slice32 | cipher.slice68;
        cipher.slice68 = cipher.slice21 ^ cipher.slice68;

        cipher.slice159 = cipher.slice68 ^ cipher.slice159;
        cipher.slice159 = cipher.slice107 & ~cipher.slice159;
        cipher.slice159 = cipher.slice160 ^ cipher.slice159;
        cipher.slice160 = cipher.slice58 & ~cipher.slice32;

        cipher.slice160 = cipher.slice58 ^ cipher.slice160;
        cipher.slice160 = cipher.slice160 & ~cipher.slice101;
        cipher.slice160 = cipher.slice32 ^ cipher.slice160;
        cipher.slice160 = cipher.slice107 & cipher.slice160;

        cipher.slice160 = cipher.slice142 ^ cipher.slice160;
        // The three steps give slice107 & ~(slice52 & ~slice32 & slice101). That is then XORed
        // with slice71.
        cipher.slice52 = cipher.slice52 & ~cipher.slice32;
        cipher.slice52 = cipher.slice52 & cipher.slice101;
        cipher.slice52 = cipher.slice107 & ~cipher.slice52;

        cipher.slice52 = cipher.slice71 ^ cipher.slice52;
        // slice71 becomes slice42 & slice43 & ~slice110 and goes into both slice82 and slice59
        // before the final fold.
        cipher.slice71 = cipher.slice43 & ~cipher.slice110;
        cipher.slice71 = cipher.slice42 & cipher.slice71;
        cipher.slice82 = cipher.slice71 ^ cipher.slice82;

        cipher.slice82 = cipher.slice116 | cipher.slice82;
        cipher.slice82 = cipher.slice97 ^ cipher.slice82;
        cipher.slice82 = cipher.slice82 & ~cipher.slice104;
        cipher.slice59 = cipher.slice71 ^ cipher.slice59;

        cipher.slice59 = cipher.slice116 | cipher.slice59;
        cipher.slice59 = cipher.slice126 ^ cipher.slice59;
        cipher.slice82 = cipher.slice59 ^ cipher.slice82;
        // slice163 is folded into with the slice82 result. It keeps that value after the method
        // returns.
        cipher.slice163 = cipher.slice82 ^ cipher.slice163;
        // slice83 is overwritten as the last step. The value it held before, slice33 XOR slice28,
        // is used as the mask here.
        cipher.slice83 = cipher.slice36 & ~cipher.slice83;
    }
}

/*
 * Holds two kinds of compile-time constants: int values from 0 to 64, and int[] arrays of
 * resource-id literals. Every array lists its ids in strictly ascending order with no repeats
 * inside it, though the same id can appear in several arrays. The int values fit as positions
 * within the arrays; for example, position 2 in attrsLcA picks 0x7f040296. Nothing here is
 * computed at run time.
 */
package app.resources;

/** Class containing styleable ids. */
public final class StyleableIds {

  /**
   * Values repeat freely; for example, attrB, attrC0 and attrD2 are all 0. Equal values only point
   * at the same entry when they are used with the same array.
   */
  public static final int attrA0 = 1;
  public static final int attrA1 = 16;
  public static final int attrA2 = 3;
  public static final int attrA3 = 10;
  public static final int attrA4 = 46;
  public static final int attrB = 0;
  public static final int attrB1 = 19;
  public static final int attrB2 = 4;
  public static final int attrB3 = 12;
  public static final int attrB4 = 47;
  public static final int attrC = 1;
  public static final int attrC0 = 0;
  public static final int attrC1 = 20;
  public static final int attrC3 = 14;
  public static final int attrC4 = 48;
  public static final int attrD = 2;
  public static final int attrD0 = 1;
  public static final int attrD2 = 0;
  public static final int attrD4 = 49;
  public static final int attrE = 3;
  public static final int attrE0 = 2;
  public static final int attrE1 = 0;
  public static final int attrE2 = 1;
  public static final int attrE3 = 0;
  public static final int attrE4 = 50;
  public static final int attrF = 4;
  public static final int attrF1 = 1;
  public static final int attrF2 = 2;
  public static final int attrF4 = 51;
  public static final int attrG = 5;
  public static final int attrG0 = 0;
  public static final int attrG1 = 2;
  public static final int attrG2 = 3;
  public static final int attrG3 = 0;
  public static final int attrG4 = 52;
  public static final int attrH = 6;
  public static final int attrH0 = 1;
  public static final int attrH2 = 4;
  public static final int attrH3 = 1;
  public static final int attrH4 = 53;
  public static final int attrI = 7;
  public static final int attrI1 = 1;
  public static final int attrI2 = 5;
  public static final int attrI3 = 2;
  public static final int attrI4 = 54;
  public static final int attrJ = 8;
  public static final int attrJ0 = 0;
  public static final int attrJ1 = 2;
  public static final int attrJ2 = 6;
  public static final int attrJ3 = 3;
  public static final int attrJ4 = 57;
  public static final int attrK = 9;
  public static final int attrK0 = 1;
  public static final int attrK1 = 3;
  public static final int attrK2 = 7;
  public static final int attrK3 = 4;
  public static final int attrK4 = 58;
  public static final int attrL = 10;
  public static final int attrL0 = 2;
  public static final int attrL1 = 4;
  public static final int attrL2 = 8;
  public static final int attrL3 = 5;
  public static final int attrL4 = 59;
  public static final int attrM = 11;
  public static final int attrM0 = 3;
  public static final int attrM1 = 6;
  public static final int attrM2 = 9;
  public static final int attrM3 = 6;
  public static final int attrM4 = 60;
  public static final int attrN = 12;
  public static final int attrN0 = 4;
  public static final int attrN1 = 7;
  public static final int attrN2 = 10;
  public static final int attrN3 = 7;
  public static final int attrN4 = 61;
  public static final int attrO = 13;
  public static final int attrO0 = 5;
  public static final int attrO1 = 8;
  public static final int attrO2 = 11;
  public static final int attrO3 = 8;
  public static final int attrO4 = 62;
  public static final int attrP = 14;
  public static final int attrP0 = 6;
  public static final int attrP1 = 9;
  public static final int attrP2 = 12;
  public static final int attrP3 = 9;
  public static final int attrP4 = 63;
  public static final int attrQ = 15;
  public static final int attrQ0 = 7;
  public static final int attrQ2 = 13;
  public static final int attrQ3 = 10;
  /**
   * attrQ4 is 64, the largest value here. It fits only attrsF3, whose 65 entries run from position
   * 0 to 64.
   */
  public static final int attrQ4 = 64;
  public static final int attrR = 16;
  public static final int attrR0 = 8;
  /**
   * Hex and decimal forms such as 0x0 and 0 are the same int; the notation makes no difference to
   * how the value is used.
   */
  public static final int attrR1 = 0x0;
  public static final int attrR3 = 11;
  public static final int attrS = 17;
  public static final int attrS0 = 9;
  public static final int attrS1 = 0x1;
  public static final int attrS2 = 0x0;
  public static final int attrS3 = 12;
  public static final int attrS4 = 0x0;
  public static final int attrT = 18;
  public static final int attrT0 = 10;
  public static final int attrT1 = 0x2;
  public static final int attrT3 = 13;
  public static final int attrT4 = 0x1;
  public static final int attrU = 19;
  public static final int attrU0 = 11;
  public static final int attrU1 = 0x3;
  public static final int attrU2 = 0x0;
  public static final int attrU3 = 14;
  public static final int attrU4 = 0x2;
  public static final int attrV = 20;
  public static final int attrV0 = 12;
  public static final int attrV1 = 0x4;
  public static final int attrV3 = 15;
  public static final int attrW = 21;
  public static final int attrW0 = 15;
  public static final int attrW1 = 0x5;
  public static final int attrW2 = 0x0;
  public static final int attrW3 = 16;
  public static final int attrX = 22;
  public static final int attrX0 = 16;
  public static final int attrX1 = 0x6;
  public static final int attrX2 = 0x1;
  public static final int attrX3 = 17;
  public static final int attrY = 23;
  public static final int attrY1 = 7;
  public static final int attrY2 = 0x2;
  public static final int attrY3 = 18;
  public static final int attrZ = 24;
  public static final int attrZ0 = 0x0;
  public static final int attrZ1 = 8;
  public static final int attrZ2 = 0x3;
  public static final int attrZ3 = 19;
  public static final int attrLcA0 = 25;
  public static final int attrLcA2 = 9;
  public static final int attrLcA3 = 4;
  public static final int attrLcA4 = 20;
  public static final int attrLcB = 0;
  public static final int attrLcB0 = 26;
  public static final int attrLcB1 = 0x0;
  public static final int attrLcB3 = 5;
  public static final int attrLcB4 = 21;
  public static final int attrLcC = 1;
  public static final int attrLcC0 = 27;
  public static final int attrLcC1 = 0x1;
  public static final int attrLcC2 = 0x0;
  public static final int attrLcC3 = 6;
  public static final int attrLcC4 = 22;
  public static final int attrLcD = 2;
  public static final int attrLcD0 = 28;
  public static final int attrLcD2 = 0x1;
  public static final int attrLcD3 = 7;
  public static final int attrLcD4 = 23;
  public static final int attrLcE0 = 29;
  public static final int attrLcE1 = 0x0;
  public static final int attrLcE3 = 8;
  public static final int attrLcE4 = 24;
  public static final int attrLcF = 0;
  public static final int attrLcF0 = 30;
  public static final int attrLcF1 = 0x1;
  public static final int attrLcF2 = 0x0;
  public static final int attrLcF3 = 9;
  public static final int attrLcF4 = 25;
  public static final int attrLcG = 1;
  public static final int attrLcG0 = 31;
  public static final int attrLcG1 = 0x2;
  public static final int attrLcG2 = 0x1;
  public static final int attrLcG4 = 26;
  public static final int attrLcH0 = 32;
  public static final int attrLcH3 = 0x0;
  public static final int attrLcH4 = 27;
  public static final int attrLcI = 0;
  public static final int attrLcI0 = 33;
  public static final int attrLcI1 = 0x0;
  public static final int attrLcI2 = 0x0;
  public static final int attrLcI3 = 1;
  public static final int attrLcI4 = 28;
  public static final int attrLcJ = 1;
  public static final int attrLcJ0 = 34;
  public static final int attrLcJ2 = 0x1;
  public static final int attrLcJ3 = 2;
  public static final int attrLcJ4 = 29;
  public static final int attrLcK = 2;
  public static final int attrLcK0 = 35;
  public static final int attrLcK1 = 0x0;
  public static final int attrLcK3 = 3;
  public static final int attrLcK4 = 30;
  public static final int attrLcL = 3;
  public static final int attrLcL0 = 36;
  public static final int attrLcL1 = 0x1;
  public static final int attrLcL2 = 0x0;
  public static final int attrLcL3 = 4;
  public static final int attrLcL4 = 31;
  public static final int attrLcM = 4;
  public static final int attrLcM0 = 37;
  public static final int attrLcM1 = 0x2;
  public static final int attrLcM2 = 0x1;
  public static final int attrLcM3 = 5;
  public static final int attrLcM4 = 32;
  public static final int attrLcN = 5;
  public static final int attrLcN0 = 39;
  public static final int attrLcN1 = 0x3;
  public static final int attrLcN2 = 0x2;
  public static final int attrLcN3 = 6;
  public static final int attrLcN4 = 33;
  public static final int attrLcO = 6;
  public static final int attrLcO0 = 40;
  public static final int attrLcO1 = 0x4;
  public static final int attrLcO3 = 7;
  public static final int attrLcO4 = 34;
  public static final int attrLcP = 7;
  public static final int attrLcP0 = 41;
  public static final int attrLcP1 = 0x5;
  public static final int attrLcP2 = 0x0;
  public static final int attrLcP4 = 35;
  public static final int attrLcQ = 8;
  public static final int attrLcQ1 = 0x6;
  public static final int attrLcQ2 = 0x1;
  public static final int attrLcQ3 = 0x0;
  public static final int attrLcQ4 = 36;
  public static final int attrLcR = 9;
  public static final int attrLcR0 = 0x0;
  public static final int attrLcR1 = 7;
  public static final int attrLcR2 = 0x2;
  public static final int attrLcR3 = 0x1;
  public static final int attrLcR4 = 37;
  public static final int attrLcS = 10;
  public static final int attrLcS0 = 0x1;
  public static final int attrLcS1 = 8;
  public static final int attrLcS3 = 0x2;
  public static final int attrLcS4 = 38;
  public static final int attrLcT = 11;
  public static final int attrLcT0 = 0x2;
  public static final int attrLcT1 = 9;
  public static final int attrLcT2 = 0x0;
  public static final int attrLcT3 = 0x3;
  public static final int attrLcT4 = 39;
  public static final int attrLcU = 12;
  public static final int attrLcU0 = 0x3;
  public static final int attrLcU1 = 10;
  public static final int attrLcU2 = 0x1;
  public static final int attrLcU3 = 0x4;
  public static final int attrLcU4 = 40;
  public static final int attrLcV = 13;
  public static final int attrLcV0 = 0x4;
  public static final int attrLcV1 = 11;
  public static final int attrLcV2 = 0x2;
  public static final int attrLcV3 = 0x5;
  public static final int attrLcV4 = 41;
  public static final int attrLcW = 14;
  public static final int attrLcW0 = 0x5;
  public static final int attrLcW1 = 12;
  public static final int attrLcW3 = 0x6;
  public static final int attrLcW4 = 42;
  public static final int attrLcX = 15;
  public static final int attrLcX0 = 0x6;
  public static final int attrLcX1 = 13;
  public static final int attrLcX2 = 0x0;
  public static final int attrLcX3 = 0x7;
  public static final int attrLcX4 = 43;
  public static final int attrLcY = 16;
  public static final int attrLcY1 = 14;
  public static final int attrLcY2 = 0x1;
  public static final int attrLcY3 = 0x8;
  public static final int attrLcY4 = 44;
  public static final int attrLcZ = 17;
  public static final int attrLcZ0 = 0x0;
  public static final int attrLcZ1 = 15;
  public static final int attrLcZ2 = 0x2;
  public static final int attrLcZ3 = 0x9;
  public static final int attrLcZ4 = 45;

  /**
   * Three consecutive ids, so positions 0, 1 and 2 are the only valid ones.
   */
  public static final int[] attrsLcA =
      new int[] {
        0x7f040294,
        0x7f040295,
        0x7f040296
      };
  public static final int[] attrsLcE =
      new int[] {
        0x1010140,
        0x7f04022c
      };
  /**
   * 19 entries, so the valid positions are 0 to 18; the values starting 0x0101 come before the
   * 0x7f04 values because the whole array is ascending.
   */
  public static final int[] attrsLcH =
      new int[] {
        0x101011f,
        0x1010120,
        0x1010440,
        0x7f040052,
        0x7f040060,
        0x7f040061,
        0x7f040062,
        0x7f040063,
        0x7f040064,
        0x7f040066,
        0x7f040067,
        0x7f040068,
        0x7f0401ee,
        0x7f040330,
        0x7f040332,
        0x7f040333,
        0x7f040336,
        0x7f040391,
        0x7f040394
      };
  /**
   * 42 entries, positions 0 to 41; a direct access at a higher value, such as attrQ4's 64, would
   * throw ArrayIndexOutOfBoundsException.
   */
  public static final int[] attrsA =
      new int[] {
        0x1010034,
        0x1010095,
        0x1010098,
        0x10100ab,
        0x101011f,
        0x101014f,
        0x10101e5,
        0x7f0400a7,
        0x7f0400a8,
        0x7f0400ab,
        0x7f0400ac,
        0x7f0400ae,
        0x7f0400af,
        0x7f0400b0,
        0x7f0400b2,
        0x7f0400b3,
        0x7f0400b4,
        0x7f0400b5,
        0x7f0400b6,
        0x7f0400b7,
        0x7f0400b8,
        0x7f0400bd,
        0x7f0400be,
        0x7f0400bf,
        0x7f0400c1,
        0x7f0400d0,
        0x7f0400d1,
        0x7f0400d2,
        0x7f0400d3,
        0x7f0400d4,
        0x7f0400d5,
        0x7f0400d6,
        0x7f040190,
        0x7f0401fb,
        0x7f040208,
        0x7f04020d,
        0x7f04037b,
        0x7f040391,
        0x7f040394,
        0x7f04039c,
        0x7f040431,
        0x7f040440
      };
  /**
   * Seven entries. 0x7f04038e and 0x7f0403a5 also appear in attrsD1, so the same id can sit at
   * different positions in different arrays: 0x7f04038e is at position 4 here and position 1
   * there.
   */
  public static final int[] attrsLcQ0 =
      new int[] {
        0x7f0400a6,
        0x7f0400b9,
        0x7f0400ba,
        0x7f0400bb,
        0x7f04038e,
        0x7f0403a3,
        0x7f0403a5
      };
  public static final int[] attrsLcY0 =
      new int[] {
        0x7f0400cc,
        0x7f0400cf
      };
  public static final int[] attrsB0 =
      new int[] {
        0x7f0400cd,
        0x7f0402cc,
        0x7f04038f
      };
  public static final int[] attrsF0 =
      new int[] {
        0x7f04005e,
        0x7f04005f
      };
  /**
   * 17 entries, positions 0 to 16.
   */
  public static final int[] attrsI0 =
      new int[] {
        0x101000e,
        0x7f040052,
        0x7f040053,
        0x7f04006c,
        0x7f040180,
        0x7f040190,
        0x7f0401b4,
        0x7f0401b9,
        0x7f0401fb,
        0x7f040206,
        0x7f0402db,
        0x7f040363,
        0x7f04037b,
        0x7f040391,
        0x7f040394,
        0x7f04039c,
        0x7f04048b
      };
  /**
   * One entry, equal to the first entry of attrsF0; only position 0 is valid.
   */
  public static final int[] attrsY0 =
      new int[] {
        0x7f04005e
      };
  public static final int[] attrsLcA1 =
      new int[] {
        0x7f04023d,
        0x7f04029c
      };
  public static final int[] attrsLcD1 =
      new int[] {
        0x1010109,
        0x1010200,
        0x7f0401ea
      };
  public static final int[] attrsLcH1 =
      new int[] {
        0x1010220
      };
  /**
   * 21 entries, positions 0 to 20.
   */
  public static final int[] attrsLcJ1 =
      new int[] {
        0x10100d4,
        0x10101b7,
        0x10101b8,
        0x10101b9,
        0x10101ba,
        0x10101e5,
        0x7f040052,
        0x7f040053,
        0x7f04012c,
        0x7f040180,
        0x7f040207,
        0x7f040209,
        0x7f04020a,
        0x7f04020b,
        0x7f04020e,
        0x7f04020f,
        0x7f04037b,
        0x7f040391,
        0x7f040394,
        0x7f0403c7,
        0x7f0403c8
      };
  public static final int[] attrsD1 =
      new int[] {
        0x7f0400a5,
        0x7f04038e,
        0x7f0403a5
      };
  public static final int[] attrsH1 =
      new int[] {
        0x101020d,
        0x7f040147,
        0x7f040148,
        0x7f040149,
        0x7f04014a,
        0x7f040320,
        0x7f04036d,
        0x7f0404aa,
        0x7f0404ab,
        0x7f0404ac
      };
  public static final int[] attrsQ1 =
      new int[] {
        0x10101b7,
        0x10101b8,
        0x10101b9,
        0x10101ba,
        0x7f04022a,
        0x7f040236,
        0x7f040237,
        0x7f04023e,
        0x7f04023f,
        0x7f040243
      };
  /**
   * Holds the same two ids as attrsLcE2 below, but the two are separate array objects, so ==
   * between them is false and a change to one does not affect the other.
   */
  public static final int[] attrsLcB2 =
      new int[] {
        0x7f04008b,
        0x7f04048c
      };
  public static final int[] attrsLcE2 =
      new int[] {
        0x7f04008b,
        0x7f04048c
      };
  public static final int[] attrsLcH2 =
      new int[] {
        0x7f040391,
        0x7f040394
      };
  public static final int[] attrsLcK2 =
      new int[] {
        0x10104b6,
        0x101057f,
        0x7f04029b
      };
  public static final int[] attrsLcO2 =
      new int[] {
        0x1010034,
        0x101057f,
        0x7f04029b
      };
  public static final int[] attrsLcS2 =
      new int[] {
        0x7f040319,
        0x7f0403d0,
        0x7f04045a
      };
  public static final int[] attrsLcW2 =
      new int[] {
        0x1010155,
        0x1010159,
        0x10101a5,
        0x7f0402af,
        0x7f040391
      };
  /**
   * 14 entries, positions 0 to 13.
   */
  public static final int[] attrsC2 =
      new int[] {
        0x7f040052,
        0x7f040180,
        0x7f040228,
        0x7f040229,
        0x7f04022e,
        0x7f04022f,
        0x7f040233,
        0x7f040234,
        0x7f040235,
        0x7f040241,
        0x7f040242,
        0x7f040243,
        0x7f04024c,
        0x7f0402e1
      };
  public static final int[] attrsR2 =
      new int[] {
        0x7f0402cc
      };
  public static final int[] attrsT2 =
      new int[] {
        0x7f040065
      };
  /**
   * Ten entries with a gap after 0x7f04012b, so they do not form one contiguous run of ids.
   */
  public static final int[] attrsV2 =
      new int[] {
        0x7f040127,
        0x7f040128,
        0x7f040129,
        0x7f04012a,
        0x7f04012b,
        0x7f04012d,
        0x7f04012e,
        0x7f04012f,
        0x7f040130,
        0x7f040131
      };
  public static final int[] attrsLcG3 =
      new int[] {
        0x101011f,
        0x7f040025,
        0x7f040039,
        0x7f04004f,
        0x7f040052,
        0x7f040053,
        0x7f040180,
        0x7f0402d6
      };
  /**
   * 16 entries; the first twelve are 0x0101 values and come before the 0x7f04 ids in ascending
   * order.
   */
  public static final int[] attrsLcP3 =
      new int[] {
        0x1010095,
        0x1010096,
        0x1010097,
        0x1010098,
        0x101009a,
        0x101009b,
        0x1010161,
        0x1010162,
        0x1010163,
        0x1010164,
        0x10103ac,
        0x1010585,
        0x7f0401de,
        0x7f0401e7,
        0x7f040404,
        0x7f04043b
      };
  public static final int[] attrsD3 =
      new int[] {
        0x7f040436
      };
  /**
   * 65 entries, the longest array here, with valid positions 0 to 64.
   */
  public static final int[] attrsF3 =
      new int[] {
        0x101000e,
        0x101009a,
        0x101011f,
        0x101013f,
        0x1010150,
        0x7f040073,
        0x7f040074,
        0x7f040075,
        0x7f040076,
        0x7f040077,
        0x7f040078,
        0x7f040079,
        0x7f04007a,
        0x7f04007b,
        0x7f04007c,
        0x7f04007d,
        0x7f040132,
        0x7f040133,
        0x7f040134,
        0x7f040135,
        0x7f040136,
        0x7f040137,
        0x7f040188,
        0x7f040189,
        0x7f04018a,
        0x7f04018b,
        0x7f04018c,
        0x7f04018d,
        0x7f040194,
        0x7f040195,
        0x7f040196,
        0x7f040197,
        0x7f040198,
        0x7f040199,
        0x7f04019a,
        0x7f04019e,
        0x7f0401f6,
        0x7f0401f7,
        0x7f0401f8,
        0x7f0401f9,
        0x7f0401fe,
        0x7f0401ff,
        0x7f040200,
        0x7f040201,
        0x7f04033a,
        0x7f04033b,
        0x7f04033c,
        0x7f04033d,
        0x7f04033e,
        0x7f040348,
        0x7f040349,
        0x7f04034a,
        0x7f04035f,
        0x7f040360,
        0x7f040361,
        0x7f040391,
        0x7f040394,
        0x7f0403b9,
        0x7f0403ba,
        0x7f0403bb,
        0x7f0403bc,
        0x7f0403bd,
        0x7f0403d4,
        0x7f0403d5,
        0x7f0403d6
      };
  /**
   * Three entries; its first id, 0x1010034, is also the first entry of attrsA and attrsLcO2.
   */
  public static final int[] attrsR4 =
      new int[] {
        0x1010034,
        0x7f04018e,
        0x7f04018f
      };
}

/*
 * Supplies a fixed table of named int values and int arrays that other code reads directly; there
 * are no methods and nothing is computed. Every field is a static blank final set by the one
 * static block at the end. The JVM runs that block once, on the class's first active use, such as
 * the first read of any field. Because the values are set in that block and not in the
 * declarations, none of them is a compile-time constant. Readers therefore fetch them at run time
 * instead of copying them into their own class files, and they cannot serve as switch case labels.
 */
package app.res;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance would still carry no state of its own, since every
 * member is static and shared by the whole program.
 */
public final class ResourceIds {
    /**
     * First of the scalar fields. Java requires each static blank final to be definitely assigned
     * exactly once in a static initializer. Adding a declaration here without a matching
     * assignment in the block below, or assigning one twice, is therefore a compile error and not
     * a silent zero. This field is set to 18 there.
     */
    public static final int RES_A1;
    public static final int RES_A2;
    public static final int RES_A4;
    public static final int RES_A5;
    public static final int RES_A7;
    public static final int RES_A8;
    public static final int RES_A9;
    public static final int RES_B0;
    public static final int RES_B1;
    public static final int RES_B2;
    public static final int RES_B4;
    public static final int RES_B5;
    public static final int RES_B7;
    public static final int RES_B8;
    public static final int RES_B9;
    public static final int RES_C0;
    public static final int RES_C1;
    public static final int RES_C2;
    public static final int RES_C3;
    public static final int RES_C4;
    public static final int RES_C5;
    public static final int RES_C6;
    public static final int RES_C7;
    public static final int RES_C8;
    public static final int RES_C9;
    public static final int RES_D0;
    public static final int RES_D1;
    public static final int RES_D2;
    public static final int RES_D3;
    public static final int RES_D4;
    public static final int RES_D7;
    public static final int RES_D8;
    public static final int RES_D9;
    public static final int RES_E1;
    public static final int RES_E2;
    public static final int RES_E3;
    public static final int RES_E4;
    public static final int RES_E5;
    public static final int RES_E7;
    public static final int RES_E8;
    public static final int RES_E9;
    public static final int RES_F0;
    public static final int RES_F1;
    public static final int RES_F4;
    public static final int RES_F5;
    public static final int RES_F7;
    public static final int RES_F8;
    public static final int RES_F9;
    /**
     * Scalar names are declared in sorted order: all uppercase names before all lowercase ones,
     * and within one letter the bare name comes before the digit suffixes 0 to 9, as with RES_G,
     * RES_G0 and RES_G1 here. Uppercase bare names begin at G; there is no RES_A to RES_F. The
     * assignments in the static block follow exactly the same order, so a missing one can be found
     * by comparing the two lists side by side.
     */
    public static final int RES_G;
    public static final int RES_G0;
    public static final int RES_G1;
    public static final int RES_G2;
    public static final int RES_G4;
    public static final int RES_G5;
    public static final int RES_G7;
    public static final int RES_G8;
    public static final int RES_G9;
    public static final int RES_H;
    public static final int RES_H0;
    public static final int RES_H1;
    public static final int RES_H2;
    public static final int RES_H4;
    public static final int RES_H7;
    public static final int RES_H8;
    public static final int RES_H9;
    public static final int RES_I;
    public static final int RES_I0;
    public static final int RES_I1;
    public static final int RES_I4;
    public static final int RES_I6;
    public static final int RES_I7;
    public static final int RES_I8;
    public static final int RES_I9;
    public static final int RES_J;
    public static final int RES_J0;
    public static final int RES_J1;
    public static final int RES_J5;
    public static final int RES_J7;
    public static final int RES_J8;
    public static final int RES_J9;
    public static final int RES_K;
    public static final int RES_K0;
    public static final int RES_K1;
    public static final int RES_K4;
    public static final int RES_K5;
    public static final int RES_K7;
    public static final int RES_K8;
    public static final int RES_K9;
    public static final int RES_L;
    public static final int RES_L0;
    public static final int RES_L1;
    public static final int RES_L4;
    public static final int RES_L5;
    public static final int RES_L7;
    public static final int RES_L8;
    public static final int RES_M;
    public static final int RES_M0;
    public static final int RES_M1;
    public static final int RES_M4;
    public static final int RES_M5;
    public static final int RES_M6;
    public static final int RES_M7;
    public static final int RES_M8;
    public static final int RES_M9;
    public static final int RES_N;
    public static final int RES_N0;
    public static final int RES_N1;
    public static final int RES_N4;
    public static final int RES_N5;
    public static final int RES_N6;
    public static final int RES_N7;
    public static final int RES_N8;
    public static final int RES_N9;
    public static final int RES_O;
    public static final int RES_O0;
    public static final int RES_O1;
    public static final int RES_O4;
    public static final int RES_O6;
    public static final int RES_O7;
    public static final int RES_O8;
    public static final int RES_O9;
    public static final int RES_P;
    public static final int RES_P0;
    public static final int RES_P1;
    public static final int RES_P4;
    public static final int RES_P6;
    public static final int RES_P7;
    public static final int RES_P8;
    public static final int RES_Q;
    public static final int RES_Q0;
    public static final int RES_Q1;
    public static final int RES_Q4;
    public static final int RES_Q6;
    public static final int RES_Q7;
    public static final int RES_Q8;
    public static final int RES_R;
    public static final int RES_R0;
    public static final int RES_R1;
    public static final int RES_R4;
    public static final int RES_R6;
    public static final int RES_R7;
    public static final int RES_R8;
    public static final int RES_S;
    public static final int RES_S0;
    public static final int RES_S1;
    public static final int RES_S3;
    public static final int RES_S4;
    public static final int RES_S6;
    public static final int RES_S7;
    public static final int RES_S8;
    public static final int RES_T;
    public static final int RES_T0;
    public static final int RES_T1;
    public static final int RES_T3;
    public static final int RES_T4;
    public static final int RES_T6;
    public static final int RES_T7;
    public static final int RES_T8;
    public static final int RES_U;
    public static final int RES_U0;
    public static final int RES_U1;
    public static final int RES_U3;
    public static final int RES_U6;
    public static final int RES_U7;
    public static final int RES_U8;
    public static final int RES_V;
    public static final int RES_V0;
    public static final int RES_V1;
    public static final int RES_V2;
    public static final int RES_V3;
    public static final int RES_V4;
    public static final int RES_V6;
    public static final int RES_V7;
    public static final int RES_V8;
    public static final int RES_W;
    public static final int RES_W0;
    public static final int RES_W1;
    public static final int RES_W2;
    public static final int RES_W3;
    public static final int RES_W4;
    public static final int RES_W7;
    public static final int RES_W8;
    public static final int RES_X;
    public static final int RES_X0;
    public static final int RES_X3;
    public static final int RES_X4;
    public static final int RES_X7;
    public static final int RES_X8;
    public static final int RES_Y;
    public static final int RES_Y0;
    public static final int RES_Y2;
    public static final int RES_Y3;
    public static final int RES_Y4;
    public static final int RES_Y5;
    public static final int RES_Y6;
    public static final int RES_Y7;
    public static final int RES_Y8;
    public static final int RES_Z;
    public static final int RES_Z0;
    public static final int RES_Z2;
    public static final int RES_Z4;
    public static final int RES_Z5;
    public static final int RES_Z6;
    public static final int RES_Z7;
    public static final int RES_Z8;
    public static final int RES_a0;
    public static final int RES_a1;
    public static final int RES_a2;
    public static final int RES_a3;
    public static final int RES_a4;
    public static final int RES_a5;
    public static final int RES_a6;
    public static final int RES_a7;
    public static final int RES_a9;
    /**
     * Java names are case-sensitive, so this field and RES_B0 are separate and hold different
     * values, 21 and 0. Many pairs of names differ only in letter case. A slip of the shift key
     * therefore compiles without complaint whenever the other spelling also exists, and it
     * silently reads the other value.
     */
    public static final int RES_b0;
    public static final int RES_b1;
    public static final int RES_b2;
    public static final int RES_b3;
    public static final int RES_b4;
    public static final int RES_b5;
    public static final int RES_b6;
    public static final int RES_b7;
    public static final int RES_b8;
    public static final int RES_b9;
    public static final int RES_c0;
    public static final int RES_c3;
    public static final int RES_c4;
    public static final int RES_c5;
    public static final int RES_c6;
    public static final int RES_c7;
    public static final int RES_c8;
    public static final int RES_c9;
    public static final int RES_d0;
    public static final int RES_d2;
    public static final int RES_d3;
    public static final int RES_d4;
    public static final int RES_d5;
    public static final int RES_d8;
    public static final int RES_d9;
    public static final int RES_e0;
    public static final int RES_e2;
    public static final int RES_e3;
    public static final int RES_e4;
    public static final int RES_e5;
    public static final int RES_e6;
    public static final int RES_e8;
    public static final int RES_e9;
    public static final int RES_f0;
    public static final int RES_f1;
    public static final int RES_f2;
    public static final int RES_f3;
    public static final int RES_f4;
    public static final int RES_f6;
    public static final int RES_f8;
    public static final int RES_f9;
    public static final int RES_g0;
    public static final int RES_g3;
    public static final int RES_g4;
    public static final int RES_g5;
    public static final int RES_g6;
    public static final int RES_g7;
    public static final int RES_g8;
    public static final int RES_g9;
    public static final int RES_h2;
    public static final int RES_h3;
    public static final int RES_h4;
    public static final int RES_h5;
    public static final int RES_h6;
    public static final int RES_h7;
    public static final int RES_h8;
    public static final int RES_h9;
    public static final int RES_i1;
    public static final int RES_i2;
    public static final int RES_i3;
    public static final int RES_i4;
    public static final int RES_i5;
    public static final int RES_i6;
    public static final int RES_i7;
    public static final int RES_i8;
    public static final int RES_i9;
    public static final int RES_j0;
    public static final int RES_j1;
    public static final int RES_j2;
    public static final int RES_j3;
    public static final int RES_j4;
    public static final int RES_j5;
    public static final int RES_j6;
    public static final int RES_j7;
    public static final int RES_j8;
    public static final int RES_j9;
    public static final int RES_k0;
    public static final int RES_k1;
    public static final int RES_k2;
    public static final int RES_k3;
    public static final int RES_k4;
    public static final int RES_k5;
    public static final int RES_k6;
    public static final int RES_k7;
    public static final int RES_k8;
    public static final int RES_k9;
    /**
     * Bare lowercase names run from l to t and then w, x and y. RES_u, RES_v and RES_z do not
     * exist, so code that guesses a name from the pattern will fail to compile rather than pick up
     * a default.
     */
    public static final int RES_l;
    public static final int RES_l0;
    public static final int RES_l1;
    public static final int RES_l2;
    public static final int RES_l3;
    public static final int RES_l4;
    public static final int RES_l5;
    public static final int RES_l6;
    public static final int RES_l7;
    public static final int RES_l8;
    public static final int RES_l9;
    public static final int RES_m;
    public static final int RES_m0;
    public static final int RES_m1;
    public static final int RES_m2;
    public static final int RES_m3;
    public static final int RES_m4;
    public static final int RES_m5;
    public static final int RES_m6;
    public static final int RES_m7;
    public static final int RES_m8;
    public static final int RES_m9;
    public static final int RES_n;
    public static final int RES_n0;
    public static final int RES_n1;
    public static final int RES_n2;
    public static final int RES_n4;
    public static final int RES_n5;
    public static final int RES_n6;
    public static final int RES_n7;
    public static final int RES_n8;
    public static final int RES_n9;
    public static final int RES_o;
    public static final int RES_o0;
    public static final int RES_o1;
    public static final int RES_o2;
    public static final int RES_o3;
    public static final int RES_o4;
    public static final int RES_o5;
    public static final int RES_o6;
    public static final int RES_o7;
    public static final int RES_o9;
    public static final int RES_p;
    public static final int RES_p0;
    public static final int RES_p1;
    public static final int RES_p2;
    public static final int RES_p4;
    public static final int RES_p5;
    public static final int RES_p6;
    public static final int RES_p7;
    public static final int RES_p8;
    public static final int RES_p9;
    public static final int RES_q;
    public static final int RES_q0;
    public static final int RES_q1;
    public static final int RES_q2;
    public static final int RES_q4;
    public static final int RES_q6;
    public static final int RES_q9;
    public static final int RES_r;
    public static final int RES_r0;
    public static final int RES_r1;
    public static final int RES_r2;
    public static final int RES_r4;
    public static final int RES_r6;
    public static final int RES_r8;
    public static final int RES_r9;
    public static final int RES_s;
    public static final int RES_s0;
    public static final int RES_s1;
    public static final int RES_s2;
    public static final int RES_s4;
    public static final int RES_s6;
    public static final int RES_s8;
    public static final int RES_s9;
    public static final int RES_t;
    public static final int RES_t0;
    public static final int RES_t1;
    public static final int RES_t2;
    public static final int RES_t3;
    public static final int RES_t4;
    public static final int RES_t5;
    public static final int RES_t6;
    public static final int RES_t8;
    public static final int RES_t9;
    public static final int RES_u0;
    public static final int RES_u1;
    public static final int RES_u2;
    public static final int RES_u3;
    public static final int RES_u5;
    public static final int RES_u8;
    public static final int RES_u9;
    public static final int RES_v0;
    public static final int RES_v1;
    public static final int RES_v2;
    public static final int RES_v3;
    public static final int RES_v4;
    public static final int RES_v8;
    public static final int RES_v9;
    public static final int RES_w;
    public static final int RES_w0;
    public static final int RES_w1;
    public static final int RES_w2;
    public static final int RES_w4;
    public static final int RES_w5;
    public static final int RES_w8;
    public static final int RES_w9;
    public static final int RES_x;
    public static final int RES_x0;
    public static final int RES_x1;
    public static final int RES_x2;
    public static final int RES_x4;
    public static final int RES_x5;
    public static final int RES_x8;
    public static final int RES_x9;
    public static final int RES_y;
    public static final int RES_y0;
    public static final int RES_y1;
    public static final int RES_y2;
    public static final int RES_y4;
    public static final int RES_y8;
    public static final int RES_y9;
    public static final int RES_z0;
    public static final int RES_z1;
    public static final int RES_z2;
    public static final int RES_z7;
    public static final int RES_z8;
    public static final int RES_z9;
    /**
     * Array fields start here. final fixes only which array each name refers to. Each array object
     * is created once by the static block, and every reader gets that same instance, so element
     * values are shared by all readers and not copied per read.
     */
    public static final int[] ATTRS_a;
    public static final int[] ATTRS_b;
    public static final int[] ATTRS_c;
    public static final int[] ATTRS_d;
    public static final int[] ATTRS_e;
    public static final int[] ATTRS_f;
    public static final int[] ATTRS_g;
    public static final int[] ATTRS_h;
    public static final int[] ATTRS_i;
    public static final int[] ATTRS_j;
    public static final int[] ATTRS_k;
    /**
     * Array names without a digit cover a to k, then u, v and z, then uppercase A to F. The other
     * letters have no such array, so array names cannot be inferred from a pattern either.
     */
    public static final int[] ATTRS_u;
    public static final int[] ATTRS_v;
    public static final int[] ATTRS_z;
    public static final int[] ATTRS_A;
    public static final int[] ATTRS_B;
    public static final int[] ATTRS_C;
    public static final int[] ATTRS_D;
    public static final int[] ATTRS_E;
    public static final int[] ATTRS_F;
    /**
     * From here the array names are grouped by digit suffix, 0 through 9, with the lowercase names
     * of each group before the uppercase ones. The scalar section does the reverse, sorting by
     * letter first and digit second. The assignments in the static block again follow this
     * declaration order.
     */
    public static final int[] ATTRS_h0;
    public static final int[] ATTRS_i0;
    public static final int[] ATTRS_A0;
    public static final int[] ATTRS_E0;
    public static final int[] ATTRS_c1;
    public static final int[] ATTRS_d1;
    public static final int[] ATTRS_e1;
    public static final int[] ATTRS_g1;
    public static final int[] ATTRS_h1;
    public static final int[] ATTRS_X1;
    public static final int[] ATTRS_Y1;
    public static final int[] ATTRS_Z1;
    public static final int[] ATTRS_c2;
    public static final int[] ATTRS_g2;
    public static final int[] ATTRS_F2;
    public static final int[] ATTRS_I2;
    public static final int[] ATTRS_J2;
    public static final int[] ATTRS_K2;
    public static final int[] ATTRS_L2;
    public static final int[] ATTRS_M2;
    public static final int[] ATTRS_N2;
    public static final int[] ATTRS_O2;
    public static final int[] ATTRS_P2;
    public static final int[] ATTRS_Q2;
    public static final int[] ATTRS_R2;
    public static final int[] ATTRS_S2;
    public static final int[] ATTRS_T2;
    public static final int[] ATTRS_U2;
    public static final int[] ATTRS_X2;
    public static final int[] ATTRS_n3;
    public static final int[] ATTRS_p3;
    public static final int[] ATTRS_q3;
    public static final int[] ATTRS_r3;
    public static final int[] ATTRS_s3;
    public static final int[] ATTRS_w3;
    public static final int[] ATTRS_x3;
    public static final int[] ATTRS_y3;
    public static final int[] ATTRS_z3;
    public static final int[] ATTRS_A3;
    public static final int[] ATTRS_B3;
    public static final int[] ATTRS_F3;
    public static final int[] ATTRS_G3;
    public static final int[] ATTRS_H3;
    public static final int[] ATTRS_I3;
    public static final int[] ATTRS_J3;
    public static final int[] ATTRS_K3;
    public static final int[] ATTRS_L3;
    public static final int[] ATTRS_M3;
    public static final int[] ATTRS_N3;
    public static final int[] ATTRS_O3;
    public static final int[] ATTRS_P3;
    public static final int[] ATTRS_Q3;
    public static final int[] ATTRS_R3;
    public static final int[] ATTRS_Z3;
    public static final int[] ATTRS_u4;
    public static final int[] ATTRS_z4;
    public static final int[] ATTRS_J4;
    public static final int[] ATTRS_U4;
    public static final int[] ATTRS_f5;
    public static final int[] ATTRS_q5;
    public static final int[] ATTRS_r5;
    public static final int[] ATTRS_s5;
    public static final int[] ATTRS_v5;
    public static final int[] ATTRS_y5;
    public static final int[] ATTRS_z5;
    public static final int[] ATTRS_D5;
    public static final int[] ATTRS_H5;
    public static final int[] ATTRS_I5;
    public static final int[] ATTRS_O5;
    public static final int[] ATTRS_P5;
    public static final int[] ATTRS_Q5;
    public static final int[] ATTRS_R5;
    public static final int[] ATTRS_S5;
    public static final int[] ATTRS_T5;
    public static final int[] ATTRS_U5;
    public static final int[] ATTRS_V5;
    public static final int[] ATTRS_W5;
    public static final int[] ATTRS_X5;
    public static final int[] ATTRS_d6;
    public static final int[] ATTRS_u6;
    public static final int[] ATTRS_v6;
    public static final int[] ATTRS_w6;
    public static final int[] ATTRS_x6;
    public static final int[] ATTRS_y6;
    public static final int[] ATTRS_z6;
    public static final int[] ATTRS_A6;
    public static final int[] ATTRS_B6;
    public static final int[] ATTRS_D6;
    public static final int[] ATTRS_E6;
    public static final int[] ATTRS_F6;
    public static final int[] ATTRS_G6;
    public static final int[] ATTRS_H6;
    public static final int[] ATTRS_J6;
    public static final int[] ATTRS_K6;
    public static final int[] ATTRS_L6;
    public static final int[] ATTRS_W6;
    public static final int[] ATTRS_X6;
    public static final int[] ATTRS_d7;
    public static final int[] ATTRS_e7;
    public static final int[] ATTRS_f7;
    public static final int[] ATTRS_q7;
    public static final int[] ATTRS_r7;
    public static final int[] ATTRS_s7;
    public static final int[] ATTRS_t7;
    public static final int[] ATTRS_u7;
    public static final int[] ATTRS_v7;
    public static final int[] ATTRS_w7;
    public static final int[] ATTRS_x7;
    public static final int[] ATTRS_y7;
    public static final int[] ATTRS_a8;
    public static final int[] ATTRS_o8;
    public static final int[] ATTRS_q8;
    /**
     * The suffix-9 group holds only uppercase names and skips M9 to O9. Earlier groups mix both
     * cases.
     */
    public static final int[] ATTRS_L9;
    public static final int[] ATTRS_P9;
    public static final int[] ATTRS_Q9;
    public static final int[] ATTRS_R9;
    public static final int[] ATTRS_S9;
    public static final int[] ATTRS_T9;
    public static final int[] ATTRS_U9;
    public static final int[] ATTRS_V9;
    public static final int[] ATTRS_W9;
    /**
     * Last declaration. Its assignment is also the last statement of the static block, so once
     * that statement has run, every field above holds its final value.
     */
    public static final int[] ATTRS_X9;

    static {
        // Scalar assignments come first, as plain literals. No value is derived from another
        // field, so editing one changes nothing else. Every value in this section lies between 0
        // and 73 inclusive. Within one digit suffix the uppercase names often climb by one: RES_A1
        // to RES_T1 run from 18 to 37.
        RES_A1 = 18;
        RES_A2 = 19;
        RES_A4 = 1;
        // Values repeat freely: 0 is also given to RES_B0, RES_C6, RES_E5, RES_F0 and many more. A
        // value therefore cannot be mapped back to a single field, and a map keyed by these values
        // would merge the entries of different fields.
        RES_A5 = 0;
        // The suffix-7 uppercase fields climb by exactly one, from 1 here to RES_Z7 = 26, so
        // RES_M7, for instance, is 13. The lowercase suffix-7 fields do not continue this run:
        // RES_a7 is 4, and RES_g7 restarts at 0.
        RES_A7 = 1;
        // The suffix-8 uppercase fields climb without a gap from 9 here to RES_Z8 = 34, so RES_M8,
        // for example, is 21. The lowercase suffix-8 fields start again near 0 and follow their
        // own steps.
        RES_A8 = 9;
        // The suffix-9 values form one chain that runs through the lowercase names first, RES_a9 =
        // 35 to RES_z9 = 60, and continues here at 61. RES_B9 then jumps to 64, leaving 62 and 63
        // unused within the chain. RES_K9 = 73 is the largest scalar value in this class.
        RES_A9 = 61;
        RES_B0 = 0;
        RES_B1 = 19;
        RES_B2 = 20;
        RES_B4 = 2;
        RES_B5 = 1;
        RES_B7 = 2;
        RES_B8 = 10;
        RES_B9 = 64;
        RES_C0 = 1;
        RES_C1 = 20;
        RES_C2 = 21;
        RES_C3 = 3;
        RES_C4 = 3;
        RES_C5 = 2;
        RES_C6 = 0;
        RES_C7 = 3;
        RES_C8 = 11;
        RES_C9 = 65;
        RES_D0 = 2;
        RES_D1 = 21;
        RES_D2 = 22;
        RES_D3 = 4;
        RES_D4 = 4;
        RES_D7 = 4;
        RES_D8 = 12;
        RES_D9 = 66;
        RES_E1 = 22;
        RES_E2 = 23;
        RES_E3 = 5;
        RES_E4 = 5;
        RES_E5 = 0;
        RES_E7 = 5;
        RES_E8 = 13;
        RES_E9 = 67;
        // The suffix-0 uppercase values restart here. RES_B0 to RES_D0 ran from 0 to 2, and there
        // is no scalar RES_E0; ATTRS_E0 is an array. RES_F0 begins a second run that climbs by one
        // to RES_Z0 = 20.
        RES_F0 = 0;
        RES_F1 = 23;
        RES_F4 = 7;
        RES_F5 = 1;
        RES_F7 = 6;
        RES_F8 = 14;
        RES_F9 = 68;
        // The bare uppercase names step by one from 0 here to RES_Z = 19. The same count carries
        // on in RES_a0 = 20 through RES_g0 = 26 further down, while the later suffix-0 lowercase
        // names start again at RES_j0 = 0.
        RES_G = 0;
        RES_G0 = 1;
        RES_G1 = 24;
        RES_G2 = 0;
        RES_G4 = 8;
        RES_G5 = 2;
        RES_G7 = 7;
        RES_G8 = 15;
        RES_G9 = 69;
        RES_H = 1;
        RES_H0 = 2;
        RES_H1 = 25;
        RES_H2 = 1;
        RES_H4 = 9;
        RES_H7 = 8;
        RES_H8 = 16;
        RES_H9 = 70;
        RES_I = 2;
        RES_I0 = 3;
        RES_I1 = 26;
        RES_I4 = 10;
        RES_I6 = 0;
        RES_I7 = 9;
        RES_I8 = 17;
        RES_I9 = 71;
        RES_J = 3;
        RES_J0 = 4;
        RES_J1 = 27;
        RES_J5 = 0;
        RES_J7 = 10;
        RES_J8 = 18;
        RES_J9 = 72;
        RES_K = 4;
        RES_K0 = 5;
        RES_K1 = 28;
        RES_K4 = 0;
        RES_K5 = 1;
        RES_K7 = 11;
        RES_K8 = 19;
        RES_K9 = 73;
        RES_L = 5;
        RES_L0 = 6;
        RES_L1 = 29;
        RES_L4 = 1;
        RES_L5 = 2;
        RES_L7 = 12;
        RES_L8 = 20;
        RES_M = 6;
        RES_M0 = 7;
        RES_M1 = 30;
        RES_M4 = 2;
        RES_M5 = 3;
        // RES_M6 to RES_V6 climb from 0 to 9 in one run. RES_C6 and RES_I6 above are also 0, and
        // RES_Y6 and RES_Z6 further down go back to 2 and 3. Equal values here do not mean the
        // fields belong to the same run.
        RES_M6 = 0;
        RES_M7 = 13;
        RES_M8 = 21;
        // This value does not extend the suffix-9 chain that reached RES_K9 = 73. RES_M9, RES_N9
        // and RES_O9 form their own short run 0, 1, 2, and there is no RES_L9. Patterns like these
        // hold only piecewise, so a field's value has to be read from its own assignment and not
        // worked out from its neighbours.
        RES_M9 = 0;
        RES_N = 7;
        RES_N0 = 8;
        RES_N1 = 31;
        RES_N4 = 3;
        RES_N5 = 4;
        RES_N6 = 1;
        RES_N7 = 14;
        RES_N8 = 22;
        RES_N9 = 1;
        RES_O = 8;
        RES_O0 = 9;
        RES_O1 = 32;
        RES_O4 = 4;
        RES_O6 = 2;
        RES_O7 = 15;
        RES_O8 = 23;
        RES_O9 = 2;
        RES_P = 9;
        RES_P0 = 10;
        RES_P1 = 33;
        RES_P4 = 5;
        RES_P6 = 3;
        RES_P7 = 16;
        RES_P8 = 24;
        RES_Q = 10;
        RES_Q0 = 11;
        RES_Q1 = 34;
        RES_Q4 = 6;
        RES_Q6 = 4;
        RES_Q7 = 17;
        RES_Q8 = 25;
        RES_R = 11;
        RES_R0 = 12;
        RES_R1 = 35;
        RES_R4 = 7;
        RES_R6 = 5;
        RES_R7 = 18;
        RES_R8 = 26;
        RES_S = 12;
        RES_S0 = 13;
        RES_S1 = 36;
        RES_S3 = 0;
        RES_S4 = 8;
        RES_S6 = 6;
        RES_S7 = 19;
        RES_S8 = 27;
        RES_T = 13;
        RES_T0 = 14;
        RES_T1 = 37;
        RES_T3 = 1;
        RES_T4 = 9;
        RES_T6 = 7;
        RES_T7 = 20;
        RES_T8 = 28;
        RES_U = 14;
        RES_U0 = 15;
        // RES_U1 is 39 where the run from RES_A1 would give 38, and RES_V1 and RES_W1 follow at 40
        // and 41. The number 38 is held elsewhere, by RES_d9, so the gap exists only within this
        // suffix run.
        RES_U1 = 39;
        RES_U3 = 2;
        RES_U6 = 8;
        RES_U7 = 21;
        RES_U8 = 29;
        RES_V = 15;
        RES_V0 = 16;
        RES_V1 = 40;
        // Suffix-2 values split into short runs. RES_A2 to RES_E2 climb from 19 to 23, RES_G2 and
        // RES_H2 restart at 0 and 1, and so do RES_V2 and RES_W2 here and RES_Y2 and RES_Z2 after
        // them.
        RES_V2 = 0;
        RES_V3 = 3;
        RES_V4 = 0;
        RES_V6 = 9;
        RES_V7 = 22;
        RES_V8 = 30;
        RES_W = 16;
        RES_W0 = 17;
        RES_W1 = 41;
        RES_W2 = 1;
        RES_W3 = 4;
        RES_W4 = 1;
        RES_W7 = 23;
        RES_W8 = 31;
        RES_X = 17;
        RES_X0 = 18;
        RES_X3 = 5;
        RES_X4 = 2;
        RES_X7 = 24;
        RES_X8 = 32;
        RES_Y = 18;
        RES_Y0 = 19;
        RES_Y2 = 0;
        RES_Y3 = 6;
        RES_Y4 = 3;
        // Suffix-5 values form several short runs, and each restarts at 0: RES_A5 to RES_C5,
        // RES_E5 to RES_G5, RES_J5 to RES_N5 running from 0 to 4, and RES_Y5 with RES_Z5 here.
        RES_Y5 = 0;
        RES_Y6 = 2;
        RES_Y7 = 25;
        RES_Y8 = 33;
        RES_Z = 19;
        RES_Z0 = 20;
        RES_Z2 = 1;
        RES_Z4 = 4;
        RES_Z5 = 1;
        RES_Z6 = 3;
        RES_Z7 = 26;
        RES_Z8 = 34;
        // RES_a0 to RES_g0 take 20 to 26, carrying on from the bare uppercase run that ended with
        // RES_Z = 19. No scalar RES_h0 or RES_i0 exists, and the next suffix-0 scalar, RES_j0,
        // falls back to 0.
        RES_a0 = 20;
        RES_a1 = 21;
        RES_a2 = 0;
        RES_a3 = 2;
        RES_a4 = 0;
        RES_a5 = 5;
        RES_a6 = 2;
        RES_a7 = 4;
        RES_a9 = 35;
        RES_b0 = 21;
        // RES_b1 is 23 although RES_a1 is 21, so 22 is skipped in the lowercase suffix-1 run. The
        // run breaks again at RES_f1 = 3 and at RES_i1 = 0, and from there it climbs by one to
        // RES_z1 = 17.
        RES_b1 = 23;
        RES_b2 = 1;
        RES_b3 = 3;
        RES_b4 = 1;
        RES_b5 = 6;
        RES_b6 = 3;
        RES_b7 = 5;
        RES_b8 = 0;
        RES_b9 = 36;
        RES_c0 = 22;
        RES_c3 = 4;
        RES_c4 = 2;
        RES_c5 = 7;
        RES_c6 = 4;
        RES_c7 = 6;
        RES_c8 = 1;
        RES_c9 = 37;
        RES_d0 = 23;
        RES_d2 = 0;
        RES_d3 = 5;
        RES_d4 = 3;
        RES_d5 = 11;
        RES_d8 = 2;
        RES_d9 = 38;
        RES_e0 = 24;
        RES_e2 = 1;
        RES_e3 = 6;
        RES_e4 = 4;
        RES_e5 = 12;
        RES_e6 = 0;
        RES_e8 = 3;
        RES_e9 = 39;
        RES_f0 = 25;
        RES_f1 = 3;
        RES_f2 = 2;
        RES_f3 = 7;
        RES_f4 = 5;
        RES_f6 = 1;
        RES_f8 = 4;
        RES_f9 = 40;
        RES_g0 = 26;
        RES_g3 = 8;
        RES_g4 = 6;
        RES_g5 = 0;
        RES_g6 = 2;
        RES_g7 = 0;
        RES_g8 = 5;
        RES_g9 = 41;
        RES_h2 = 0;
        RES_h3 = 9;
        RES_h4 = 7;
        RES_h5 = 1;
        RES_h6 = 3;
        RES_h7 = 1;
        RES_h8 = 6;
        RES_h9 = 42;
        RES_i1 = 0;
        RES_i2 = 1;
        RES_i3 = 10;
        RES_i4 = 8;
        RES_i5 = 2;
        RES_i6 = 4;
        RES_i7 = 2;
        RES_i8 = 7;
        RES_i9 = 43;
        RES_j0 = 0;
        RES_j1 = 1;
        RES_j2 = 2;
        RES_j3 = 11;
        RES_j4 = 9;
        RES_j5 = 3;
        RES_j6 = 5;
        RES_j7 = 3;
        RES_j8 = 8;
        RES_j9 = 44;
        RES_k0 = 1;
        RES_k1 = 2;
        RES_k2 = 3;
        RES_k3 = 12;
        RES_k4 = 10;
        RES_k5 = 4;
        RES_k6 = 6;
        RES_k7 = 4;
        RES_k8 = 9;
        RES_k9 = 45;
        RES_l = 0;
        RES_l0 = 2;
        RES_l1 = 3;
        RES_l2 = 4;
        // RES_k3 is 12 and RES_l3 is 15, so 13 and 14 are skipped. RES_m3 follows at 16, and later
        // RES_o3 and RES_t3 both reset to 0.
        RES_l3 = 15;
        RES_l4 = 11;
        RES_l5 = 6;
        RES_l6 = 7;
        RES_l7 = 5;
        RES_l8 = 10;
        RES_l9 = 46;
        RES_m = 1;
        RES_m0 = 3;
        RES_m1 = 4;
        RES_m2 = 5;
        RES_m3 = 16;
        RES_m4 = 12;
        RES_m5 = 7;
        RES_m6 = 8;
        RES_m7 = 6;
        // RES_l8 is 10, this is 12 and RES_n8 is 14, so this stretch moves in steps of two. RES_p8
        // then drops back to 0, and the run from RES_r8 = 0 to RES_z8 = 8 climbs by one.
        RES_m8 = 12;
        RES_m9 = 47;
        RES_n = 2;
        RES_n0 = 4;
        RES_n1 = 5;
        RES_n2 = 6;
        RES_n4 = 13;
        RES_n5 = 8;
        RES_n6 = 9;
        RES_n7 = 7;
        RES_n8 = 14;
        RES_n9 = 48;
        RES_o = 3;
        RES_o0 = 5;
        RES_o1 = 6;
        RES_o2 = 7;
        RES_o3 = 0;
        RES_o4 = 14;
        RES_o5 = 9;
        RES_o6 = 10;
        RES_o7 = 8;
        RES_o9 = 49;
        RES_p = 4;
        RES_p0 = 6;
        RES_p1 = 7;
        RES_p2 = 8;
        RES_p4 = 15;
        RES_p5 = 10;
        RES_p6 = 11;
        RES_p7 = 9;
        RES_p8 = 0;
        RES_p9 = 50;
        RES_q = 5;
        RES_q0 = 7;
        RES_q1 = 8;
        RES_q2 = 9;
        RES_q4 = 16;
        RES_q6 = 12;
        RES_q9 = 51;
        RES_r = 6;
        RES_r0 = 8;
        RES_r1 = 9;
        RES_r2 = 10;
        // RES_q4 is 16 and this is 19, so 17 and 18 are skipped in the lowercase suffix-4 run. The
        // run goes on to RES_t4 = 21 before RES_v4 restarts at 0.
        RES_r4 = 19;
        RES_r6 = 13;
        RES_r8 = 0;
        RES_r9 = 52;
        RES_s = 7;
        RES_s0 = 9;
        RES_s1 = 10;
        RES_s2 = 11;
        RES_s4 = 20;
        RES_s6 = 14;
        RES_s8 = 1;
        RES_s9 = 53;
        RES_t = 8;
        RES_t0 = 10;
        RES_t1 = 11;
        RES_t2 = 12;
        RES_t3 = 0;
        RES_t4 = 21;
        RES_t5 = 0;
        RES_t6 = 15;
        RES_t8 = 2;
        RES_t9 = 54;
        RES_u0 = 11;
        RES_u1 = 12;
        RES_u2 = 13;
        RES_u3 = 1;
        RES_u5 = 1;
        RES_u8 = 3;
        RES_u9 = 55;
        RES_v0 = 12;
        RES_v1 = 13;
        RES_v2 = 14;
        RES_v3 = 2;
        RES_v4 = 0;
        RES_v8 = 4;
        RES_v9 = 56;
        // RES_w, RES_x and RES_y restart at 0, 1 and 2. The bare lowercase names thus hold two
        // separate runs, l to t holding 0 to 8 and w to y, which overlap in value.
        RES_w = 0;
        RES_w0 = 13;
        RES_w1 = 14;
        RES_w2 = 15;
        RES_w4 = 1;
        RES_w5 = 0;
        RES_w8 = 5;
        RES_w9 = 57;
        RES_x = 1;
        RES_x0 = 14;
        RES_x1 = 15;
        RES_x2 = 16;
        RES_x4 = 2;
        RES_x5 = 1;
        RES_x8 = 6;
        RES_x9 = 58;
        RES_y = 2;
        RES_y0 = 15;
        RES_y1 = 16;
        RES_y2 = 17;
        RES_y4 = 3;
        RES_y8 = 7;
        RES_y9 = 59;
        RES_z0 = 16;
        RES_z1 = 17;
        RES_z2 = 18;
        RES_z7 = 0;
        RES_z8 = 8;
        // Last scalar assignment. The arrays that follow are built after every scalar has its
        // value, but no array expression reads a scalar, so the order between the two sections has
        // no effect on any value.
        RES_z9 = 60;
        // Each array is built from an array literal, which gives a new object with exactly the
        // listed elements; this one has 29. In every array in this block the elements are in
        // ascending order, so any eight-digit values come before the ten-digit ones. A new element
        // keeps that pattern only in its sorted slot, and inserting it shifts the index of every
        // element after it.
        ATTRS_a = new int[]{2130968682, 2130968689, 2130968690, 2130969024, 2130969025, 2130969026, 2130969027,
                2130969028, 2130969029, 2130969097, 2130969143, 2130969144, 2130969184, 2130969389, 2130969397,
                2130969406, 2130969407, 2130969461, 2130969489, 2130969518, 2130969661, 2130969892, 2130970000,
                2130970018, 2130970019, 2130970237, 2130970241, 2130970388, 2130970402};
        // A one-element array. Its only value is also the first element of ATTRS_P2, ATTRS_M3 and
        // ATTRS_v6, so it sits at index 0 in all four. Values shared between other arrays usually
        // land at different indices.
        ATTRS_b = new int[]{16842931};
        ATTRS_c = new int[]{16843071};
        // A zero-length array: a loop over it runs zero times, and any index into it throws
        // ArrayIndexOutOfBoundsException. It is a different object from ATTRS_z, which is also
        // empty, so comparing the two with == gives false even though Arrays.equals gives true.
        ATTRS_d = new int[0];
        // Five of these six values also appear in ATTRS_a, but at other positions. 2130970402, for
        // example, is at index 5 here and index 28 there. Only 2130968936 is not in ATTRS_a.
        ATTRS_e = new int[]{2130968682, 2130968689, 2130968936, 2130969389, 2130970241, 2130970402};
        ATTRS_f = new int[]{2130969220, 2130969497};
        ATTRS_g = new int[]{16842994, 2130968788, 2130968791, 2130969645, 2130969646, 2130969886, 2130970152, 2130970174};
        // Holds exactly the same six values, in the same order, as ATTRS_s7, but the two come from
        // separate array literals. They are distinct objects, so == between them is false, and a
        // write to an element of one leaves the other unchanged.
        ATTRS_h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        // Its second value, 16843161, is also the only element of ATTRS_t7 and the first element
        // of ATTRS_j. The same value therefore sits at index 1 here and at index 0 in those two.
        ATTRS_i = new int[]{16842960, 16843161};
        ATTRS_j = new int[]{16843161, 16843849, 16843850, 16843851};
        // Three eight-digit values come first, so the ten-digit values of this array start at
        // index 3, with 2130969184 there.
        ATTRS_k = new int[]{16842964, 16843919, 16844096, 2130969184, 2130969221, 2130969634, 2130969635, 2130969636, 2130970227};
        ATTRS_u = new int[]{2130970218, 2130970219, 2130970223, 2130970224};
        ATTRS_v = new int[]{2130969626, 2130969627, 2130969628};
        ATTRS_z = new int[0];
        ATTRS_A = new int[]{16843033, 2130970206, 2130970385, 2130970386};
        ATTRS_B = new int[]{16843074, 2130970378, 2130970379, 2130970380};
        // Its first value, 16842804, also opens ATTRS_D, ATTRS_h1, ATTRS_D5, ATTRS_J6, ATTRS_K6,
        // ATTRS_L9 and ATTRS_Q9. In each of them it is the smallest value present, so the
        // ascending order puts it at index 0 every time.
        ATTRS_C = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        ATTRS_D = new int[]{16842804, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130969161, 2130969162,
                2130969163, 2130969164, 2130969166, 2130969167, 2130969168, 2130969169, 2130969188, 2130969262,
                2130969303, 2130969313, 2130969550, 2130969638, 2130970292, 2130970347};
        // Runs of consecutive values make up much of this array, but not without gaps. The run
        // from 2130968579 to 2130968611 leaves out 2130968592. With the run starting at index 2,
        // 2130968591 is at index 14 and 2130968593 at index 15, not 16, so an index cannot be
        // worked out by subtracting a run's first value.
        ATTRS_E = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
                2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
                2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
                2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
                2130968610, 2130968611, 2130968621, 2130968635, 2130968636, 2130968637, 2130968638, 2130968671,
                2130968749, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968793, 2130968794,
                2130968878, 2130968889, 2130968950, 2130968951, 2130968952, 2130968954, 2130968955, 2130968956,
                2130968957, 2130968982, 2130968984, 2130969006, 2130969039, 2130969133, 2130969138, 2130969139,
                2130969146, 2130969151, 2130969174, 2130969175, 2130969180, 2130969181, 2130969183, 2130969406,
                2130969475, 2130969641, 2130969642, 2130969643, 2130969644, 2130969647, 2130969648, 2130969649,
                2130969650, 2130969651, 2130969652, 2130969653, 2130969654, 2130969655, 2130969939, 2130969941,
                2130969942, 2130969999, 2130970001, 2130970027, 2130970029, 2130970030, 2130970031, 2130970086,
                2130970092, 2130970094, 2130970095, 2130970194, 2130970195, 2130970254, 2130970315, 2130970317,
                2130970318, 2130970319, 2130970321, 2130970322, 2130970323, 2130970324, 2130970335, 2130970336,
                2130970405, 2130970406, 2130970409, 2130970410, 2130970471, 2130970486, 2130970487, 2130970488,
                2130970489, 2130970490, 2130970491, 2130970492, 2130970493, 2130970494, 2130970495};
        // The run from 2130968702 to 2130968718 leaves out 2130968707. Indices 0 and 1 hold
        // 2130968669 and 2130968683, and the run starts at index 2, so 2130968706 is at index 6
        // and 2130968708 at index 7.
        ATTRS_F = new int[]{2130968669, 2130968683, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968708,
                2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716,
                2130968717, 2130968718, 2130969409, 2130969410, 2130969549, 2130969754, 2130969759, 2130969901,
                2130969905, 2130970466, 2130970467};
        ATTRS_h0 = new int[]{16843065, 2130969394, 2130969490, 2130969816, 2130970142, 2130970144, 2130970421, 2130970424,
                2130970429};
        ATTRS_i0 = new int[]{2130968628, 2130968691, 2130969184, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246,
                2130969247, 2130969248, 2130969398, 2130969810, 2130969891, 2130969931, 2130969933, 2130969934,
                2130970041};
        // Ends with the pair 2130970108, 2130970116, at indices 3 and 4. That pair is also the
        // whole of ATTRS_v5 and appears in ATTRS_E0, ATTRS_h1, ATTRS_X2, ATTRS_q8 and others. In
        // each array the ascending order places it according to the values around it, so its
        // indices differ from array to array.
        ATTRS_A0 = new int[]{16843072, 2130969014, 2130969512, 2130970108, 2130970116};
        // Shares its first five values with ATTRS_X6, so indices 0 to 4 match between the two.
        // From index 5 they differ, with 2130968729 here and 2130969042 there.
        ATTRS_E0 = new int[]{16843039, 16843040, 16843840, 2130968691, 2130968728, 2130968729, 2130968730, 2130968731,
                2130968732, 2130968734, 2130968735, 2130968736, 2130968737, 2130969326, 2130969689, 2130969690,
                2130969692, 2130969931, 2130969933, 2130969934, 2130969938, 2130970108, 2130970116, 2130970141};
        ATTRS_c1 = new int[]{2130968642};
        ATTRS_d1 = new int[]{2130970026, 2130970139};
        ATTRS_e1 = new int[]{16843071, 16843072, 2130968805, 2130968806, 2130968807, 2130968810, 2130968811, 2130968813,
                2130969030, 2130969031, 2130969033, 2130969034, 2130969036};
        ATTRS_g1 = new int[]{16843016, 2130968875, 2130968876, 2130968877};
        ATTRS_h1 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968881, 2130968882,
                2130968886, 2130968887, 2130968890, 2130968891, 2130968892, 2130968894, 2130968895, 2130968896, 2130968897,
                2130968898, 2130968899, 2130968900, 2130968905, 2130968906, 2130968907, 2130968909, 2130968929, 2130968930,
                2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130969204, 2130969395, 2130969462, 2130969467,
                2130970053, 2130970108, 2130970116, 2130970147, 2130970337, 2130970352};
        ATTRS_X1 = new int[]{2130968880, 2130968901, 2130968902, 2130968903, 2130970098, 2130970175, 2130970177};
        ATTRS_Y1 = new int[]{2130969491, 2130969493, 2130969494};
        ATTRS_Z1 = new int[]{2130968925, 2130968928};
        ATTRS_c2 = new int[]{2130968926, 2130969721, 2130970101};
        ATTRS_g2 = new int[]{2130968941, 2130968942, 2130968943, 2130969037, 2130969223, 2130969224, 2130969225, 2130969226,
                2130969227, 2130969228, 2130969229, 2130969230, 2130969240, 2130969319, 2130969758, 2130970070, 2130970072,
                2130970228, 2130970388, 2130970390, 2130970391, 2130970398, 2130970401, 2130970404};
        ATTRS_F2 = new int[]{2130969564, 2130969565};
        ATTRS_I2 = new int[]{16843173, 16843551, 16844359, 2130968643, 2130969545};
        ATTRS_J2 = new int[]{16843015, 2130968785, 2130968795, 2130968796};
        // This array, ATTRS_L2, ATTRS_N2 and ATTRS_K3 share long stretches of values, such as the
        // run that begins at 2130969566. Each of them, though, includes or leaves out a few values
        // that the others do not, so the same value can fall at different indices in each.
        ATTRS_K2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968649, 2130968652,
                2130968722, 2130968723, 2130968724, 2130968873, 2130969019, 2130969020, 2130969160, 2130969279, 2130969280,
                2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289,
                2130969290, 2130969291, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969382, 2130969566,
                2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969574, 2130969575,
                2130969576, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584,
                2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593,
                2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602,
                2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611,
                2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621,
                2130969624, 2130969630, 2130969867, 2130969868, 2130969949, 2130969959, 2130969992, 2130970021, 2130970022,
                2130970023, 2130970432, 2130970434, 2130970436, 2130970476};
        ATTRS_L2 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
                16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
                16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968722, 2130968723, 2130968724, 2130968873,
                2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130969016, 2130969019, 2130969020, 2130969279,
                2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288,
                2130969289, 2130969290, 2130969291, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969382,
                2130969558, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573,
                2130969574, 2130969575, 2130969576, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582,
                2130969583, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591,
                2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600,
                2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609,
                2130969610, 2130969611, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619,
                2130969620, 2130969621, 2130969624, 2130969625, 2130969630};
        ATTRS_M2 = new int[]{2130969022, 2130969964};
        // Unlike ATTRS_K2, this array leaves 2130969584 and 2130969607 out of the long run, and it
        // adds 16843189, 16843190, 2130969015 and 2130969127, among other differences. Every
        // element after such a difference sits at a different index from its counterpart in
        // ATTRS_K2.
        ATTRS_N2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130968649, 2130968652, 2130968722, 2130968723, 2130968724, 2130968873, 2130969015, 2130969019, 2130969020,
                2130969127, 2130969160, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285,
                2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969293, 2130969294, 2130969295,
                2130969296, 2130969297, 2130969382, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571,
                2130969572, 2130969573, 2130969574, 2130969575, 2130969576, 2130969577, 2130969578, 2130969579, 2130969580,
                2130969581, 2130969582, 2130969583, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590,
                2130969591, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969599,
                2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969608, 2130969609,
                2130969610, 2130969611, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619,
                2130969620, 2130969621, 2130969624, 2130969630, 2130969867, 2130969868, 2130969949, 2130969959, 2130969992,
                2130970023, 2130970434, 2130970436};
        ATTRS_O2 = new int[]{2130969544, 2130970226};
        ATTRS_P2 = new int[]{16842931, 2130969561, 2130969562, 2130969563, 2130969612, 2130969622, 2130969623};
        ATTRS_Q2 = new int[]{2130968665, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969098,
                2130969099, 2130969100, 2130969812};
        ATTRS_R2 = new int[]{2130968661, 2130968663, 2130968719, 2130968949, 2130969165, 2130969325, 2130970193, 2130970358};
        // Its single value, 2130969184, recurs in ATTRS_a, ATTRS_k, ATTRS_i0, ATTRS_T2, ATTRS_X2,
        // ATTRS_Z3, ATTRS_d6, ATTRS_v6, ATTRS_J6 and ATTRS_f7, never at index 0 in those. It is at
        // index 12 in ATTRS_a and at index 3 in ATTRS_k, for example.
        ATTRS_S2 = new int[]{2130969184};
        ATTRS_T2 = new int[]{2130968940, 2130969184, 2130969231, 2130969232, 2130969395, 2130970147, 2130970165};
        ATTRS_U2 = new int[]{2130968726, 2130968727};
        ATTRS_X2 = new int[]{16842766, 2130968691, 2130968692, 2130968748, 2130969184, 2130969204, 2130969249, 2130969250,
                2130969395, 2130969411, 2130969757, 2130970016, 2130970053, 2130970108, 2130970116, 2130970147, 2130970455};
        // Holds only the first of ATTRS_U2's two values. Both arrays put 2130968726 at index 0,
        // but only ATTRS_U2 has an index 1.
        ATTRS_n3 = new int[]{2130968726};
        ATTRS_p3 = new int[]{2130969529, 2130969639};
        // Seven consecutive values, 2130969304 through 2130969310, so element i equals 2130969304
        // plus i here. That shortcut works only in gap-free arrays like this one.
        ATTRS_q3 = new int[]{2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310};
        ATTRS_r3 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969302, 2130969312, 2130969313, 2130969314, 2130970441};
        ATTRS_s3 = new int[]{16843017, 16843264, 2130969321};
        // ATTRS_x3 below holds the same values without the middle one, so 16842961 is at index 2
        // here but at index 1 there.
        ATTRS_w3 = new int[]{16842755, 16842960, 16842961};
        ATTRS_x3 = new int[]{16842755, 16842961};
        ATTRS_y3 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        ATTRS_z3 = new int[]{16843173, 16844052};
        ATTRS_A3 = new int[]{2130968645, 2130968744, 2130968767, 2130969038, 2130969060, 2130969482, 2130969483, 2130969484, 2130969485, 2130969926, 2130970055, 2130970056, 2130970067, 2130970478};
        ATTRS_B3 = new int[]{2130969689, 2130969690, 2130969692, 2130969931, 2130969933, 2130969934, 2130969936, 2130969938};
        ATTRS_F3 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969090, 2130969323, 2130969867, 2130969869, 2130970432, 2130970434, 2130970436};
        // ATTRS_I3 has the same first sixteen values, but it ends with 2130970479 to 2130970483
        // where this array ends with 2130970480 to 2130970484. Both have 21 elements, so equal
        // lengths hide a difference at each of the last five indices; index 16 holds 2130970480
        // here and 2130970479 there.
        ATTRS_G3 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969090, 2130969323, 2130969867, 2130969869, 2130970434, 2130970436, 2130970480, 2130970481, 2130970482, 2130970483, 2130970484};
        ATTRS_H3 = new int[]{2130969090, 2130969160, 2130969323, 2130969542, 2130969869, 2130969949, 2130969952, 2130969953, 2130969954, 2130969955, 2130970180, 2130970434};
        ATTRS_I3 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969090, 2130969323, 2130969867, 2130969869, 2130970434, 2130970436, 2130970479, 2130970480, 2130970481, 2130970482, 2130970483};
        ATTRS_J3 = new int[]{2130969323, 2130969869, 2130969870, 2130969871, 2130969906, 2130969908, 2130969909, 2130970438, 2130970439, 2130970440, 2130970473, 2130970474, 2130970475};
        ATTRS_K3 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968722, 2130968723, 2130968724, 2130968873, 2130969019, 2130969020, 2130969382, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969574, 2130969575, 2130969576, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969624, 2130969630, 2130969755, 2130969761, 2130969815, 2130969819};
        ATTRS_L3 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969144, 2130969149, 2130969792, 2130970145};
        ATTRS_M3 = new int[]{16842931, 16842996, 16842997, 16843137};
        ATTRS_N3 = new int[]{2130969488, 2130969492};
        ATTRS_O3 = new int[]{16843436, 16843437};
        ATTRS_P3 = new int[]{2130968684, 2130968685, 2130968686, 2130968687, 2130968691};
        ATTRS_Q3 = new int[]{2130969693, 2130969694, 2130969695, 2130969696, 2130969697, 2130969698};
        ATTRS_R3 = new int[]{16843296, 16843916, 2130969173, 2130970170, 2130970171, 2130970172, 2130970173};
        ATTRS_Z3 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968691, 2130968692, 2130969048, 2130969184, 2130969461, 2130969463, 2130969464, 2130969465, 2130969468, 2130969469, 2130970053, 2130970108, 2130970116, 2130970229, 2130970230, 2130970403};
        ATTRS_u4 = new int[]{16842766, 2130968879, 2130970098, 2130970177};
        ATTRS_z4 = new int[]{16843277, 2130968691, 2130969104, 2130969105, 2130969106, 2130969107, 2130969899, 2130970028, 2130970496, 2130970497, 2130970498};
        ATTRS_J4 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969510, 2130969522, 2130969523, 2130969530, 2130969531, 2130969536};
        ATTRS_U4 = new int[]{16843237, 2130968809, 2130968881, 2130968883, 2130968884, 2130968885, 2130968886, 2130970053, 2130970108, 2130970116, 2130970220, 2130970229, 2130970230};
        ATTRS_f5 = new int[]{16843015, 2130968785, 2130968787, 2130968789, 2130968790, 2130968795, 2130968870, 2130968888, 2130969208, 2130969216, 2130970458};
        ATTRS_q5 = new int[]{2130970221, 2130970222};
        ATTRS_r5 = new int[]{2130969145, 2130969147, 2130969148, 2130969150, 2130969551};
        ATTRS_s5 = new int[]{2130968795, 2130970458};
        ATTRS_v5 = new int[]{2130970108, 2130970116};
        ATTRS_y5 = new int[]{2130970361, 2130970362, 2130970363, 2130970364, 2130970425, 2130970426, 2130970427};
        // Differs from ATTRS_D5 only at index 0, with 16843958 here against 16842804 there. The
        // other two values match position for position.
        ATTRS_z5 = new int[]{16843958, 16844159, 2130969638};
        ATTRS_D5 = new int[]{16842804, 16844159, 2130969638};
        ATTRS_H5 = new int[]{2130968691, 2130968927, 2130969543};
        ATTRS_I5 = new int[]{2130969662, 2130969664, 2130969891, 2130970238, 2130970389};
        ATTRS_O5 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        ATTRS_P5 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968644, 2130969023, 2130969468, 2130969469, 2130969904, 2130970143, 2130970412};
        ATTRS_Q5 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130970015, 2130970231};
        ATTRS_R5 = new int[]{2130969820, 2130969821, 2130969822, 2130969823, 2130969824, 2130969825};
        ATTRS_S5 = new int[]{2130968649, 2130968652, 2130969160, 2130969866, 2130969868, 2130969949, 2130970021, 2130970022, 2130970023, 2130970434};
        ATTRS_T5 = new int[]{2130969907, 2130969910};
        ATTRS_U5 = new int[]{2130968656, 2130969087, 2130969558, 2130969827, 2130969867, 2130970148};
        ATTRS_V5 = new int[]{2130969110, 2130969559};
        ATTRS_W5 = new int[]{2130970289, 2130970290, 2130970291};
        ATTRS_X5 = new int[]{16843093, 16843097, 16843173, 2130969688, 2130970108};
        ATTRS_d6 = new int[]{2130968616, 2130968691, 2130969184, 2130969508, 2130969509, 2130969514, 2130969515, 2130969519, 2130969520, 2130969521, 2130969533, 2130969534, 2130969535, 2130969536, 2130969548, 2130969809};
        ATTRS_u6 = new int[]{2130969386, 2130969517, 2130969811, 2130969931, 2130969936, 2130969938, 2130970108, 2130970116};
        ATTRS_v6 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968751, 2130969147, 2130969148, 2130969171, 2130969184, 2130969386, 2130969509, 2130969511, 2130969513, 2130969514, 2130969515, 2130969516, 2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969532, 2130969534, 2130969536, 2130969537, 2130969809, 2130970108, 2130970116, 2130970232, 2130970233, 2130970234, 2130970235, 2130970413};
        ATTRS_w6 = new int[]{2130968924, 2130970287};
        ATTRS_x6 = new int[]{2130968670, 2130969155, 2130969156, 2130969157, 2130969637, 2130969751, 2130969760, 2130969872, 2130969897, 2130969912, 2130970054, 2130970201, 2130970202, 2130970203, 2130970204, 2130970205, 2130970414, 2130970415, 2130970418};
        ATTRS_y6 = new int[]{16843126, 16843465, 2130969925};
        ATTRS_z6 = new int[]{2130970217};
        ATTRS_A6 = new int[]{16842972, 16843551, 2130969600, 2130969867, 2130970476};
        // Its single value, 2130969721, is also the middle element, at index 1, of ATTRS_c2.
        ATTRS_B6 = new int[]{2130969721};
        ATTRS_D6 = new int[]{2130969817, 2130970464};
        ATTRS_E6 = new int[]{2130969930, 2130969937};
        ATTRS_F6 = new int[]{16842948, 16842987, 16842993, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969560, 2130970051, 2130970192, 2130970207};
        ATTRS_G6 = new int[]{2130969500};
        ATTRS_H6 = new int[]{2130968733};
        ATTRS_J6 = new int[]{16842804, 16843087, 16843088, 2130968691, 2130969111, 2130969114, 2130969184, 2130969320, 2130969396, 2130969891, 2130970229, 2130970230, 2130970387};
        ATTRS_K6 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968650, 2130968651, 2130968673, 2130968681, 2130968691, 2130968929, 2130969013, 2130969113, 2130969328, 2130969386, 2130969396, 2130969470, 2130969557, 2130970024, 2130970025, 2130970078, 2130970079, 2130970085, 2130970236, 2130970245, 2130970457, 2130970477};
        // Ten values from 2130969043 to 2130969053, with 2130969048 left out. The second half is
        // therefore offset by one: 2130969047 is at index 4 and 2130969049 at index 5.
        ATTRS_L6 = new int[]{2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053};
        ATTRS_W6 = new int[]{2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130970108, 2130970116, 2130970229, 2130970230};
        ATTRS_X6 = new int[]{16843039, 16843040, 16843840, 2130968691, 2130968728, 2130969042, 2130970108, 2130970116};
        ATTRS_d7 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969383, 2130969384, 2130969546, 2130969547, 2130969818, 2130970359, 2130970360, 2130970365, 2130970366, 2130970367, 2130970375, 2130970376, 2130970377, 2130970381, 2130970382, 2130970383, 2130970421, 2130970422, 2130970423, 2130970428};
        ATTRS_e7 = new int[]{2130970185, 2130970186, 2130970187};
        ATTRS_f7 = new int[]{16843039, 2130968613, 2130968653, 2130968688, 2130968691, 2130968692, 2130969184, 2130969752, 2130970108, 2130970116};
        ATTRS_q7 = new int[]{16842930, 16843126, 16843131, 16843362, 2130970000};
        ATTRS_r7 = new int[]{16842960, 2130969021};
        ATTRS_s7 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        ATTRS_t7 = new int[]{16843161};
        ATTRS_u7 = new int[]{2130969120};
        ATTRS_v7 = new int[]{16843044, 16843045, 16843074, 2130970151, 2130970200, 2130970250, 2130970251, 2130970255, 2130970368, 2130970369, 2130970370, 2130970420, 2130970430, 2130970431};
        // Its single value, 2130970458, is also the last element of both ATTRS_s5 and ATTRS_f5, at
        // index 1 and index 10 respectively.
        ATTRS_w7 = new int[]{2130970458};
        ATTRS_x7 = new int[]{16842754, 16842994, 16843087};
        // 27 values from 2130970258 to 2130970286, with 2130970280 and 2130970283 left out. As a
        // result 2130970279 is at index 21, 2130970281 at index 22 and 2130970284 at index 24.
        ATTRS_y7 = new int[]{2130970258, 2130970259, 2130970260, 2130970261, 2130970262, 2130970263, 2130970264, 2130970265, 2130970266, 2130970267, 2130970268, 2130970269, 2130970270, 2130970271, 2130970272, 2130970273, 2130970274, 2130970275, 2130970276, 2130970277, 2130970278, 2130970279, 2130970281, 2130970282, 2130970284, 2130970285, 2130970286};
        ATTRS_a8 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969303, 2130969313, 2130970292, 2130970347};
        ATTRS_o8 = new int[]{2130970342};
        // Seven eight-digit values open this array, so its first ten-digit value, 2130968756, is
        // at index 7.
        ATTRS_q8 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969088, 2130969089, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969217, 2130969218, 2130969222, 2130969390, 2130969391, 2130969392, 2130969393, 2130969402, 2130969403, 2130969404, 2130969405, 2130969944, 2130969945, 2130969946, 2130969947, 2130969948, 2130969961, 2130969962, 2130969963, 2130970012, 2130970013, 2130970014, 2130970108, 2130970116, 2130970210, 2130970211, 2130970212, 2130970213, 2130970214, 2130970215, 2130970216, 2130970242, 2130970243, 2130970244};
        ATTRS_L9 = new int[]{16842804, 2130969202, 2130969203};
        // Shares ten values with ATTRS_a, among them the run 2130969024 to 2130969029. Other
        // values are mixed in before that run, so it sits at indices 5 to 10 here and at indices 3
        // to 8 in ATTRS_a.
        ATTRS_P9 = new int[]{16842927, 16843072, 2130968786, 2130968938, 2130968939, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969661, 2130969663, 2130969753, 2130969809, 2130969889, 2130969890, 2130970000, 2130970237, 2130970239, 2130970240, 2130970388, 2130970392, 2130970393, 2130970394, 2130970395, 2130970396, 2130970397, 2130970399, 2130970400};
        ATTRS_Q9 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968691};
        // Every value here also appears in ATTRS_F3, but ATTRS_F3 starts one value lower, with
        // 16843551. So 16843552 is at index 0 here and index 1 there, and 2130970432, last here at
        // index 11, is at index 16 in ATTRS_F3.
        ATTRS_R9 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970432};
        ATTRS_S9 = new int[]{16842960, 2130968679, 2130969017, 2130969018, 2130969178, 2130969559, 2130969864, 2130969949, 2130970208, 2130970433, 2130970435};
        ATTRS_T9 = new int[]{2130969021, 2130970037, 2130970038, 2130970039, 2130970040};
        ATTRS_U9 = new int[]{16842752, 16842970, 2130969932, 2130969935, 2130970357};
        ATTRS_V9 = new int[]{16842964, 2130968691, 2130968692};
        // The single value 16842948 is also index 0 of ATTRS_K2, ATTRS_L2, ATTRS_N2, ATTRS_K3 and
        // ATTRS_F6. In ATTRS_L3 it is at index 1, because the smaller 16842927 precedes it.
        ATTRS_W9 = new int[]{16842948};
        // Last statement of the static block. If any expression in the block threw, class
        // initialization would fail with ExceptionInInitializerError, and later uses of the class
        // would throw NoClassDefFoundError. Array literals of constants like these can fail only
        // by running out of memory.
        ATTRS_X9 = new int[]{16842960, 16842994, 16842995};
    }
}

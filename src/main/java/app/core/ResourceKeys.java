/*
 * Holds long keys copied from ResourceIds under KEY_ names. Most keys map to their own ID, but
 * three are aliases of other keys. Since static fields initialize in textual order, each alias
 * must stay below the field it reads.
 */
package app.core;

public abstract class ResourceKeys {
    public static final long KEY_O = ResourceIds.ID_O;
    public static final long KEY_C = ResourceIds.ID_C;
    public static final long KEY_D = ResourceIds.ID_D;
    public static final long KEY_M = ResourceIds.ID_M;
    public static final long KEY_W = ResourceIds.ID_W;
    public static final long KEY_H = ResourceIds.ID_H;
    public static final long KEY_F = ResourceIds.ID_F;
    public static final long KEY_B = ResourceIds.ID_B;
    public static final long KEY_A = ResourceIds.ID_A;
    public static final long KEY_U = ResourceIds.ID_U;
    public static final long KEY_T = ResourceIds.ID_T;
    public static final long KEY_Z = ResourceIds.ID_Z;
    public static final long KEY_Y = ResourceIds.ID_Y;
    /**
     * KEY_F_ALIAS always holds the same value as KEY_F.
     */
    public static final long KEY_F_ALIAS = ResourceKeys.KEY_F;
    public static final long KEY_P = ResourceIds.ID_P;
    public static final long KEY_D_CAP = ResourceIds.ID_D_CAP;
    public static final long KEY_C_CAP = ResourceIds.ID_C_CAP;
    public static final long KEY_Q = ResourceIds.ID_Q;
    public static final long KEY_R = ResourceIds.ID_R;
    public static final long KEY_V = ResourceIds.ID_V;
    public static final long KEY_X = ResourceIds.ID_X;
    public static final long KEY_E = ResourceIds.ID_E;
    public static final long KEY_A_CAP = ResourceIds.ID_A_CAP;
    public static final long KEY_B_CAP = ResourceIds.ID_B_CAP;
    /**
     * KEY_O_ALIAS and KEY_O_SECOND_ALIAS chain back to KEY_O, so all three hold the same value.
     */
    public static final long KEY_O_ALIAS = ResourceKeys.KEY_O;
    public static final long KEY_O_SECOND_ALIAS = ResourceKeys.KEY_O_ALIAS;
    public static final long KEY_L = ResourceIds.ID_L;
    public static final long KEY_K = ResourceIds.ID_K;
    public static final long KEY_J = ResourceIds.ID_J;
    public static final long KEY_N = ResourceIds.ID_N;
    public static final long KEY_G = ResourceIds.ID_G;
    public static final long KEY_I = ResourceIds.ID_I;
    public static final long KEY_S = ResourceIds.ID_S;
    public static final long KEY_E_CAP = ResourceIds.ID_E_CAP;
    public static final long KEY_F_CAP = ResourceIds.ID_F_CAP;
}

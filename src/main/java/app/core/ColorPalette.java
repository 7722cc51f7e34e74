/*
 * Holds twenty-three fixed long values, each produced once by passing a constant through ut1.d
 * when the class is first initialised.
 */
package app.core;

import app.core.ut1;

/**
 * The class is abstract and has no instance members, so it cannot be instantiated directly and is
 * used through its static fields.
 */
public abstract class ColorPalette {
    public static final long swatch01;
    public static final long swatch02;
    public static final long swatch03;
    public static final long swatch04;
    public static final long swatch05;
    public static final long swatch06;
    public static final long swatch07;
    public static final long swatch08;
    public static final long swatch09;
    public static final long swatch10;
    public static final long swatch11;
    public static final long swatch12;
    public static final long swatch13;
    public static final long swatch14;
    public static final long swatch15;
    public static final long swatch16;
    public static final long swatch17;
    public static final long swatch18;
    public static final long swatch19;
    public static final long swatch20;
    public static final long swatch21;
    public static final long swatch22;
    public static final long swatch23;

    static {
        // Each field takes one constant in order, so changing a constant changes only that swatch.
        swatch01 = ut1.d(4279638044L);
        swatch02 = ut1.d(4280164647L);
        swatch03 = ut1.d(4280625456L);
        swatch04 = ut1.d(4279243286L);
        swatch05 = ut1.d(4281414976L);
        swatch06 = ut1.d(4282928988L);
        swatch07 = ut1.d(4294178296L);
        swatch08 = ut1.d(4290560716L);
        swatch09 = ut1.d(4288784822L);
        swatch10 = ut1.d(4287475199L);
        swatch11 = ut1.d(4279246391L);
        swatch12 = ut1.d(4280300118L);
        swatch13 = ut1.d(4291024383L);
        swatch14 = ut1.d(4282144403L);
        swatch15 = ut1.d(4292910910L);
        swatch16 = ut1.d(4281477146L);
        swatch17 = ut1.d(4284106020L);
        swatch18 = ut1.d(4293225315L);
        swatch19 = ut1.d(4281737247L);
        swatch20 = ut1.d(4294359219L);
        swatch21 = ut1.d(4285318294L);
        swatch22 = ut1.d(4280103462L);
        swatch23 = ut1.d(4281159483L);
    }
}

/*
 * Exposes the package-scoped C2D_MESSAGE permission name as a string constant.
 */
package pl.velrevia.coloringbook;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="pl.velrevia.coloringbook.permission.C2D_MESSAGE";
    }
}

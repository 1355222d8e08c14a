package pnf.this_.object.does.not;

/**
 * Stand-in for the obfuscator's marker class that the decompiled code calls as a no-op
 * ({@code Exist.b(Exist.a() ? 1 : 0);} and its three other spellings). It carries no behaviour;
 * written from the call sites only.
 */
public final class Exist {
    private Exist() {
    }

    public static boolean a() {
        return false;
    }

    public static void b(int ignored) {
    }

    public static boolean check() {
        return false;
    }

    public static void mark(int ignored) {
    }

    public static boolean flag() {
        return false;
    }

    public static void consume(int ignored) {
    }

    public static boolean exists() {
        return false;
    }

    public static void touch(int ignored) {
    }
}

package com.taobao.updatecenter.a;

/**
 * Stand-in for the update centre's configuration façade (obfuscated name as the caller spells it),
 * written from MainFragmentActivity, which hands it the current API environment
 * (ApiEnvironment.URL_ENVIRONMENT value: 0 online, 1 pre-release, 2 daily). Nothing is updated.
 */
public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private int env;

    private a_2() {
    }

    public static a_2 a() {
        return INSTANCE;
    }

    public void a(int env) {
        this.env = env;
    }
}

package org.android.agoo.intent;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the push SDK's intent helper, written from TaobaoRegister and
 * TaobaoNotificationBaseIntentService (createComandIntent). It also names the intent actions by
 * which the push client stand-in hands registrations, messages, errors and commands to the app's
 * receivers and intent service, all scoped to the app's package.
 */
public final class IntentUtil {
    public static final String EXTRA_REGISTRATION_ID = "registration_id";
    public static final String EXTRA_ERROR = "error";
    public static final String EXTRA_COMMAND = "command";

    private IntentUtil() {
    }

    public static String actionRegistration(Context context) {
        return context.getPackageName() + ".intent.action.REGISTRATION";
    }

    public static String actionUnregistered(Context context) {
        return context.getPackageName() + ".intent.action.UNREGISTERED";
    }

    public static String actionReceive(Context context) {
        return context.getPackageName() + ".intent.action.RECEIVE";
    }

    public static String actionError(Context context) {
        return context.getPackageName() + ".intent.action.ERROR";
    }

    public static String actionCommand(Context context) {
        return context.getPackageName() + ".intent.action.COMMAND";
    }

    /** A broadcast for the app's own push receivers carrying the command name. */
    public static Intent createComandIntent(Context context, String command) {
        if (context == null) {
            return null;
        }
        Intent intent = new Intent(actionCommand(context));
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_COMMAND, command);
        return intent;
    }
}

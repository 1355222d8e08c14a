package org.android.agoo.client;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import org.android.agoo.intent.IntentUtil;

/**
 * Stand-in for the push SDK's intent service base, written from the tree's
 * TaobaoBaseIntentService/TaobaoNotificationBaseIntentService and the app's TaobaoIntentService:
 * it hands each push intent (actions named by IntentUtil) to the matching callback. A push message is
 * an intent with the RECEIVE action whose extras are the message ("body", "id", ...).
 */
public abstract class BaseIntentService extends IntentService {

    public BaseIntentService() {
        super("AgooIntentService");
    }

    public abstract Class<?> callAgooService();

    public abstract Class<?> callAgooElectionReceiver();

    public abstract Class<?> callAgooSystemReceiver();

    public abstract Class<?> callAgooMessageReceiver();

    public abstract Class<?> callAgooRegistrationReceiver();

    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onError(Context context, String errorId);

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);

    protected void onUserCommand(Context context, Intent intent) {
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        Context context = getApplicationContext();
        String action = intent.getAction();
        if (action.equals(IntentUtil.actionRegistration(context))) {
            onRegistered(context, intent.getStringExtra(IntentUtil.EXTRA_REGISTRATION_ID));
        } else if (action.equals(IntentUtil.actionUnregistered(context))) {
            onUnregistered(context, intent.getStringExtra(IntentUtil.EXTRA_REGISTRATION_ID));
        } else if (action.equals(IntentUtil.actionError(context))) {
            onError(context, intent.getStringExtra(IntentUtil.EXTRA_ERROR));
        } else if (action.equals(IntentUtil.actionCommand(context))) {
            onUserCommand(context, intent);
        } else if (action.equals(IntentUtil.actionReceive(context))) {
            onMessage(context, intent);
        }
    }
}

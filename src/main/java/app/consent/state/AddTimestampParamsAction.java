/*
 * Writes a new sign-in result into a preferences store in one edit: the access token, the refresh
 * token and the moment the access token runs out. An instance built with the three values acts as
 * a template. create copies those values into a new instance bound to the MutablePreferences being
 * edited. invoke then runs invokeSuspend on that copy, which sets the three keys and returns
 * without suspending.
 */
package app.consent.state;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.util.TimeZone;
import java.util.Calendar;
import kotlin.ResultKt;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AddTimestampParamsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String accessToken;
    public final String refreshToken;
    /**
     * The MutablePreferences to edit, set only by create; invokeSuspend casts it, so running an
     * instance that did not come from create fails on a null receiver.
     */
    public Object preferences;
    public final long expiresIn;

    public AddTimestampParamsAction(String str, String str2, long j, Continuation continuation) {
        super(2, continuation);
        this.accessToken = str;
        this.refreshToken = str2;
        this.expiresIn = j;
    }

    /**
     * Copies the three captured values into a new instance and stores the receiver there, leaving
     * this template unchanged so it can be reused.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AddTimestampParamsAction action = new AddTimestampParamsAction(this.accessToken, this.refreshToken, this.expiresIn, continuation);
        action.preferences = obj;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddTimestampParamsAction) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value handed in carries a failure, before any key is written.
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.preferences;
        String str = this.accessToken;
        Preferences.Key key;
        preferences.set(AuthDataRepository.ACCESS_TOKEN_KEY, str);
        preferences.set(AuthDataRepository.REFRESH_TOKEN_KEY, this.refreshToken);
        key = AuthDataRepository.ACCESS_EXPIRES_KEY;
        // expiry moment in epoch seconds (UTC)
        long entry = this.expiresIn + (Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis() / 1000);
        // getTimeInMillis counts from the epoch whatever the zone, and the division drops the
        // milliseconds: now at 1,234,567 ms and expiresIn 3600 give 1234 + 3600 = 4834. The sum is
        // a point in seconds only if expiresIn is in seconds.
        preferences.set(key, new Long(entry));
        return Unit.INSTANCE;
    }
}

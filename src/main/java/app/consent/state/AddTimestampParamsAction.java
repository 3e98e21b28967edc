package app.consent.state;

import an.SuspendLambda;
import j$.util.DesugarTimeZone;
import java.util.Calendar;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ym.Continuation;
import zm.CoroutineSingletons;

public final class AddTimestampParamsAction extends SuspendLambda implements Function2 {
    public final String accessToken;
    public final String refreshToken;
    public Object preferences;
    public final long expiresIn;

    public AddTimestampParamsAction(String str, String str2, long j, Continuation continuation) {
        super(2, continuation);
        this.accessToken = str;
        this.refreshToken = str2;
        this.expiresIn = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AddTimestampParamsAction action = new AddTimestampParamsAction(this.accessToken, this.refreshToken, this.expiresIn, continuation);
        action.preferences = obj;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddTimestampParamsAction) create((x3.a_2) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        OrderRepositoryKt.throwOnFailure(obj);
        // preferences is the receiver stored by create(). It is only set on the copy that create()
        // returns.
        x3.a_2 preferences = (x3.a_2) this.preferences;
        String str = this.accessToken;
        x3.d_2 key;
        // Both tokens are written in the same edit, so a caller observes them together.
        preferences.d(AuthDataRepository.ACCESS_TOKEN_KEY, str);
        preferences.d(AuthDataRepository.REFRESH_TOKEN_KEY, this.refreshToken);
        key = AuthDataRepository.ACCESS_EXPIRES_KEY;
        // expiry moment in epoch seconds (UTC)
        long entry = this.expiresIn + (Calendar.getInstance(DesugarTimeZone.getTimeZone("UTC")).getTimeInMillis() / 1000);
        // The value is stored boxed as Long, so readers of this key must expect a Long.
        preferences.d(key, new Long(entry));
        return Unit.a;
    }
}

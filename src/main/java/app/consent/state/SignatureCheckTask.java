/*
 * Callable that does one of three jobs picked by taskIndex. Index 0 passes the flag as 1 or 0 and
 * a string to a statement taken from the DAO's needsSyncStatement holder, then calls u on it.
 * Index 1 builds a one-line report with a status word, a package name and the SHA-256 of a
 * certificate's bytes. Any other index submits work to an executor when the flag is set. The
 * fields are untyped and cast per branch, so the constructor arguments must match the index.
 */
package app.consent.state;

import com.google.android.gms.common.internal.Preconditions;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import kotlin.Unit;
import v4.g_2;

public final class SignatureCheckTask implements Callable {
    public final int taskIndex;
    public final boolean flag;
    public final Object argument;
    public final Object target;

    public SignatureCheckTask(boolean z, Object obj, Object obj2, int i) {
        this.taskIndex = i;
        this.flag = z;
        this.argument = obj;
        this.target = obj2;
    }

    /**
     * Always selects branch 0: target is the DAO and argument the string.
     */
    public SignatureCheckTask(OrderDao dao, boolean z, String str) {
        this.taskIndex = 0;
        this.target = dao;
        this.flag = z;
        this.argument = str;
    }

    @Override
    public final Object call() {
        MessageDigest messageDigest;
        int i = this.taskIndex;
        Object obj = this.argument;
        Object obj2 = this.target;
        boolean z = this.flag;
        switch (i) {
            case 0:
                OrderDao dao = (OrderDao) obj2;
                m.d_2 statementHolder = dao.needsSyncStatement;
                g_2 sqlStatement = statementHolder.e();
                sqlStatement.S(1, z ? 1L : 0L);
                // A null string goes through A on position 2 instead of p, so p is never handed
                // null.
                if (((String) obj) == null) {
                    sqlStatement.A(2);
                } else {
                    sqlStatement.p(2, (String) obj);
                }
                r4.b0_2 database = dao.database;
                database.c();
                // k and the call to m with the statement run in finally, so both happen even if u
                // throws.
                try {
                    sqlStatement.u();
                    ((OrderDao) obj2).database.p();
                    return Unit.a;
                } finally {
                    database.k();
                    statementHolder.m(sqlStatement);
                }
            case 1:
                // notAllowed is true when the flag is set or the check's a field is false; with
                // the flag clear and a true, it is false and the label becomes "debug cert
                // rejected".
                boolean notAllowed = !(!z && kg.p_2.b((String) obj, (kg.l_2) obj2, true, false).a);
                String str = notAllowed ? "not allowed" : "debug cert rejected";
                Object[] objArr = new Object[5];
                objArr[0] = str;
                objArr[1] = (String) obj;
                int i2 = 0;
                // Up to two attempts at getInstance; after two NoSuchAlgorithmExceptions the
                // digest is null and checkNotNull below throws.
                while (true) {
                    if (i2 < 2) {
                        try {
                            messageDigest = MessageDigest.getInstance("SHA-256");
                            if (messageDigest != null) {
                                break;
                            }
                        } catch (NoSuchAlgorithmException unused) {
                        }
                        i2++;
                    } else {
                        messageDigest = null;
                        break;
                    }
                }
                Preconditions.checkNotNull(messageDigest);
                byte[] certificateBytes = ((kg.l_2) obj2).M();
                byte[] digest = messageDigest.digest(certificateBytes);
                // hex-encode the certificate digest
                char[] hexChars = new char[digest.length + digest.length];
                int i3 = 0;
                for (byte b : digest) {
                    int i4 = b & 255;
                    int i5 = i3 + 1;
                    char[] hexDigits = me.i_2.f;
                    hexChars[i3] = hexDigits[i4 >>> 4];
                    i3 = i5 + 1;
                    hexChars[i5] = hexDigits[i4 & 15];
                }
                objArr[2] = new String(hexChars);
                objArr[3] = Boolean.valueOf(z);
                objArr[4] = "12451000.false";
                // The five values fill the five placeholders in order.
                return String.format("%s: pkg=%s, sha256=%s, atk=%s, ver=%s", objArr);
            default:
                // Only a set flag submits work; the task is built from owner, 16 and payload and
                // handed to owner's executor l, and the call returns null without waiting for it.
                if (z) {
                    yj.n_2 owner = (yj.n_2) obj;
                    r1.u0_2 payload = (r1.u0_2) obj2;
                    owner.getClass();
                    k4.e_2 task = new k4.e_2(owner, 16, payload);
                    ExecutorService executorService = yj.y_2.a;
                    rh.h_2 taskSource = new rh.h_2();
                    Executor executor = owner.l;
                    executor.execute(new androidx.emoji2.text.n_2(11, task, executor, taskSource));
                }
                return null;
        }
    }
}

/*
 * Error listener whose callback ignores the error it is given.
 */
package rewards.ui.core.account;

import q1.e.b.p_2;
import q1.e.b.t;

public class NoOpErrorListener implements p_2.a {

    public NoOpErrorListener(AccountClient accountClient) {

    }

    @Override
    public void a(t error) {

    }
}

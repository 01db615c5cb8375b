/*
 * Error callback for the offers-list request; failures are dropped and no list appears.
 */
package app.ui.offers;

import q1.e.b.p_2;
import q1.e.b.t;

public class OffersErrorListener implements p_2.a {

    public OffersErrorListener(OffersFragment offersFragment){
    }

    @Override
    public void a(t error) {
        // request errors are ignored
    }
}

package app.ui.offers;

import app.ads.view.n;

public class RewardListener implements n {
    public final OffersFragment fragment;

    public RewardListener(OffersFragment fragment){
        this.fragment = fragment;
    }
}

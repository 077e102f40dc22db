/*
 * Checks the launch path: the landing screen starts HomePageActivity only after its delay and then
 * finishes, and the home screen's radio buttons swap the fragment in container fl to the buy, sale
 * and mine tabs, the last also setting the toolbar title.
 */
package com.calnorel.jianwei;

import android.content.Intent;

import com.calnorel.jianwei.module.buy.BuyListFragment;
import com.calnorel.jianwei.module.home.HomePageActivity;
import com.calnorel.jianwei.module.mine.UserFragment;
import com.calnorel.jianwei.module.sale.SaleHandler;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestCase {

    @Test
    public void landingOpensHomeWhoseRadiosSwitchTheTabs() throws Exception {
        LandingPageActivity landing = start(LandingPageActivity.class);
        // 1500 ms brings no start and 600 ms more brings one, so the landing delay falls between
        // 1500 and 2100 ms.
        settle(1500);
        assertNull("the first launch waits 2 s", nextStarted());
        settle(600);
        Intent home = nextStarted();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(landing.isFinishing());

        // Started from the captured intent, so the home screen gets the same extras the landing
        // screen sent.
        HomePageActivity activity = start(HomePageActivity.class, home);
        settle(300);
        assertTrue(visible(activity) instanceof BuyListFragment);
        activity.findViewById(R.id.rbSale).performClick();
        settle(300);
        assertTrue(visible(activity) instanceof SaleHandler);
        activity.findViewById(R.id.rbMine).performClick();
        settle(300);
        assertTrue(visible(activity) instanceof UserFragment);
        assertEquals(activity.getString(R.string.tv_home_title_mine), activity.getSupportActionBar().getTitle());
        assertTrue(activity.findViewById(R.id.toolBar).isShown());
    }

    /**
     * The fragment now in the fl container, that is, the tab on show.
     */
    private static Object visible(HomePageActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl);
    }
}

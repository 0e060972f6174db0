package com.drametro.wuyuexin.ui.activity;

import static org.junit.Assert.assertTrue;

import com.drametro.wuyuexin.AppTestBase;
import com.drametro.wuyuexin.MyApplication;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void firstStartOpensTheGuide() {
        assertTrue(app() instanceof MyApplication);
        launch(SplashActivity.class);
        waitForStarted(LeadActivity.class);
    }
}

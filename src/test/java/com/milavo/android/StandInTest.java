package com.milavo.android;

import app.push.SessionManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

import standin.StandInServer;

/**
 * Base of the tests that drive the app against the server stand-in: one stand-in per test class on a
 * free loopback port, the app pointed at it, and the session cleared after each test.
 */
public abstract class StandInTest {
    public static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start(0);
        System.setProperty("server.address", server.baseUrl());
        System.setProperty("server.socket.address", server.socketUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void logOut() {
        SessionManager.setAuthToken(null);
    }
}

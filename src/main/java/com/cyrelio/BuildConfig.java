package com.cyrelio;

/**
 * Build settings of the app: its id and the web pages and addresses it links to.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.cyrelio";
    public static final String FAQ_URL = "https://www.carshare.example/faq";
    public static final String TERMS_AND_CONDITIONS_URL = "https://www.carshare.example/terms";
    public static final String SUPPORT_EMAIL_ADDRESS = "support@carshare.example";
    public static final String UNIVERSITY_LOGIN_URL = "https://university.carshare.example/login";
    public static final String UNIVERSITY_SIGNUP_URL = "https://university.carshare.example/signup";

    private BuildConfig() {
    }
}

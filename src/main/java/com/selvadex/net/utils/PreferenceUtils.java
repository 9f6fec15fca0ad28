/*
 * Persists a user session, page and menu settings, per-forum status flags and a Firebase token in
 * one private preferences file named LoginValues. One editor made in the constructor is reused by
 * every write method, and each write commits synchronously. CreateSession fills what checkLogin
 * and the user getters read, while putInitialDetails fills what the page, menu, contact and popup
 * getters read. Absent strings read as null and absent flags as false.
 */
package com.selvadex.net.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {

    /**
     * Shared by every write method, so puts made here by outside code are saved only when some
     * method later commits.
     */
    public SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;
    /**
     * Key names for stored values; renaming one leaves values already saved under the old name
     * unreadable.
     */
    private static String POPUP_ON_HOME = "Popup_On_Home";
    private static String POPUP_ON_HOME_URL = "Popup_On_Home_Url";
    private static String TRICK_FORUM_ORIGINAL_POST_STATUS = "Trick_Forum_Original_Post_Status";
    private static String GUESSING_FORUM_ORIGINAL_POST_STATUS = "Guessing_Forum_Original_Post_Status";
    private static String EXPERT_FORUM_ORIGINAL_POST_STATUS = "Expert_Forum_Original_Post_Status";
    /**
     * The only key exposed outside the class; CreateSession sets it true and checkLogin reads it
     * with a false default.
     */
    public static String IS_USER_LOGIN = "Is_Login";
    private static String USER_ID = "User_Id";
    private static String USER_NAME = "User_Name";
    private static String USER_PHONE_NO = "User_Phone_Number";
    private static String IS_EXPERT = "Is_Expert";
    private static String FIREBASE_TOKEN = "Firebase_Token";
    private static String CONTACT_EMAIL_ID = "contact_email_id";
    private static String SIDE_MENU_APP_TEXT = "side_menu_app_text";
    private static String SIDE_MENU_APP_LINK = "side_menu_app_link";
    private static String FOOTER_APP_MENU_LINK = "footer_menu_app_link";
    private static String FOOTER_APP_MENU_TEXT = "footer_menu_app_text";
    private static String EXTERNAL_URL = "external_url";
    private static String LANDING_PAGE = "landing_page";
    private static String HOME_PAGE = "home_page";

    /**
     * Opens the app-private LoginValues file; the apply here has no pending edits, so it writes
     * nothing.
     */
    public PreferenceUtils(Context context) {
        sharedPreferences = context.getSharedPreferences("LoginValues", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        editor.apply();
    }
    /**
     * Writes the four fields and the login flag in one commit, so checkLogin turns true together
     * with the stored user data; isExpert is kept as a string.
     */
    public void CreateSession(String userId,String userPhone,String userName,String isExpert){
        editor.putString(USER_ID, userId);
        editor.putString(IS_EXPERT, isExpert);
        editor.putString(USER_PHONE_NO, userPhone);
        editor.putString(USER_NAME,userName);
        editor.putBoolean(IS_USER_LOGIN, true);
        editor.commit();
    }

    /**
     * Stores all ten settings in one commit; a null argument acts as a removal of that key, so its
     * getter later returns null.
     */
    public void putInitialDetails(String popupOnHome,String popupOnHomeUrl,String sideMenuAppText,String sideMenuAppLink,String footerMenuText,String footerMenuAppLink,
                                 String contactEmailId,String externalUrl,String landingPage,String homePage){
        editor.putString(POPUP_ON_HOME,popupOnHome);
        editor.putString(POPUP_ON_HOME_URL,popupOnHomeUrl);
        editor.putString(CONTACT_EMAIL_ID,contactEmailId);
        editor.putString(SIDE_MENU_APP_TEXT,sideMenuAppText);
        editor.putString(SIDE_MENU_APP_LINK,sideMenuAppLink);
        editor.putString(FOOTER_APP_MENU_TEXT,footerMenuText);
        editor.putString(FOOTER_APP_MENU_LINK,footerMenuAppLink);
        editor.putString(EXTERNAL_URL,externalUrl);
        editor.putString(LANDING_PAGE,landingPage);
        editor.putString(HOME_PAGE,homePage);
        editor.commit();
    }

    /**
     * Like every string getter here, returns null when the key was never written or after
     * logoutUser, so callers must check for null.
     */
    public String getLandingPageUrl(){
        return  sharedPreferences.getString(LANDING_PAGE,null);
    }

    public String getHomePageUrl(){
        return  sharedPreferences.getString(HOME_PAGE,null);
    }

    public String getExternalUrl(){
        return  sharedPreferences.getString(EXTERNAL_URL,null);
    }

    public  String getSideMenuAppTitle(){
        return  sharedPreferences.getString(SIDE_MENU_APP_TEXT,null);
    }

    public  String getSideMenuAppLink(){
        return  sharedPreferences.getString(SIDE_MENU_APP_LINK,null);
    }
    public  String getFooterAppMenuText(){
        return  sharedPreferences.getString(FOOTER_APP_MENU_TEXT,null);
    }
    public  String getFooterAppMenuLink(){
        return  sharedPreferences.getString(FOOTER_APP_MENU_LINK,null);
    }

    public  String getContactEmailId(){
        return  sharedPreferences.getString(CONTACT_EMAIL_ID,null);
    }

    public  String getUserPhoneNumber(){
        return  sharedPreferences.getString(USER_PHONE_NO,null);
    }

    public  String getUserName(){
        return  sharedPreferences.getString(USER_NAME,null);
    }

    public  String getPopOnHome(){
        return  sharedPreferences.getString(POPUP_ON_HOME,null);
    }

    public  String getPopupOnHomeUrl(){
        return  sharedPreferences.getString(POPUP_ON_HOME_URL,null);
    }

    /**
     * Each forum flag reads false until its setter runs; commit writes on the calling thread.
     */
    public void setGuessingStatus(boolean status){
        editor.putBoolean(GUESSING_FORUM_ORIGINAL_POST_STATUS,status);
        editor.commit();
    }
    public   boolean getGuessingStatus(){
        return sharedPreferences.getBoolean(GUESSING_FORUM_ORIGINAL_POST_STATUS,false);
    }

    public void setTrickStatus(boolean status){
        editor.putBoolean(TRICK_FORUM_ORIGINAL_POST_STATUS,status);
        editor.commit();
    }
    public boolean getTrickStatus(){
        return sharedPreferences.getBoolean(TRICK_FORUM_ORIGINAL_POST_STATUS,false);
    }
    public void setExpertStatus(boolean status){
        editor.putBoolean(EXPERT_FORUM_ORIGINAL_POST_STATUS,status);
        editor.commit();
    }
    public   boolean getExpertStatus(){
        return sharedPreferences.getBoolean(EXPERT_FORUM_ORIGINAL_POST_STATUS,false);
    }

    /**
     * Returns the raw string given to CreateSession, not a parsed boolean, or null without a
     * session.
     */
    public   String isExpert(){
        return sharedPreferences.getString(IS_EXPERT,null);
    }

    public  void setFirebaseToken(String token){
        editor.putString(FIREBASE_TOKEN, token);
        editor.commit();
    }

    public   String getFirebaseToken(){
        return sharedPreferences.getString(FIREBASE_TOKEN,null);
    }


    /**
     * True only from CreateSession until logoutUser.
     */
    public boolean checkLogin(){
        return  sharedPreferences.getBoolean(IS_USER_LOGIN,false);
    }
    public  String getUserId(){
        return  sharedPreferences.getString(USER_ID,null);
    }

    /**
     * clear drops every key in the file, including the putInitialDetails settings, forum flags and
     * Firebase token, not just the session; these must be written again after logout.
     */
    public void logoutUser(){
        editor.clear();
        editor.commit();
    }
}

/*
 * Shared string constants holding a base API address and a help-page address.
 */
package com.selvadex.net.utils;

public interface AppConstants {
    String LOCAL_BASE_URL = "https://app.service-host.example/app_api/";
    String LOCAL_HELP_URL = "https://app.service-host.example/help.php";

}

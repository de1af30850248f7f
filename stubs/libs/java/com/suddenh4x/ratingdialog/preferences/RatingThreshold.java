// Stand-in for the AwesomeAppRating library's RatingThreshold (com.suddenh4x.ratingdialog.preferences, not served by the registry).
package com.suddenh4x.ratingdialog.preferences;

public enum RatingThreshold {
    FIVE
}

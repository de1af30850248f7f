// Stand-in for the AwesomeAppRating library (com.suddenh4x.ratingdialog.AppRating, not served by the registry): a plain stand-in, it never shows a prompt.
package com.suddenh4x.ratingdialog;

import android.app.Activity;

import com.suddenh4x.ratingdialog.preferences.RatingThreshold;

public class AppRating {

    public static class Builder {
        public Builder(Activity activity) {
        }

        public Builder setMinimumLaunchTimes(int n) {
            return this;
        }

        public Builder setMinimumDays(int n) {
            return this;
        }

        public Builder setMinimumLaunchTimesToShowAgain(int n) {
            return this;
        }

        public Builder setMinimumDaysToShowAgain(int n) {
            return this;
        }

        public Builder setRatingThreshold(RatingThreshold threshold) {
            return this;
        }

        public Builder useGoogleInAppReview() {
            return this;
        }

        /** Never shows anything. */
        public void showIfMeetsConditions() {
        }
    }
}

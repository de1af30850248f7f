/*
 * Holds the questions of the paddle level form that have fixed option lists, together with the
 * answers picked for them. The constructor fills each option map in insertion order, using string
 * resources and the current date. A screen shows the map values in a spinner, then passes the
 * selected position back to a setter, which stores the matching map key as the answer. Questions
 * 3, 6 and 9 are yes/no answers without option maps, and their getters return "1" or an empty
 * string.
 */
package com.ixdalia.paddleLevelForm;

import android.content.Context;

import com.ixdalia.R;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class PaddleFormQuestions {
    /**
     * Each map links the code stored as the answer to the label shown to the user; LinkedHashMap
     * keeps the insertion order, so spinner positions line up with key positions.
     */
    private LinkedHashMap<String, String> question1Options;
    private LinkedHashMap<String, String> question2Options;
    private LinkedHashMap<String, String> question4Options;
    private LinkedHashMap<String, String> question5Options;
    private LinkedHashMap<String, String> question7Options;
    private LinkedHashMap<String, String> question8Options;
    private LinkedHashMap<String, String> question10Options;
    private LinkedHashMap<String, String> question11Options;
    private LinkedHashMap<String, String> question12Options;

    /**
     * String answers hold an option key, or null until a valid index is set; Boolean answers hold
     * the raw switch state.
     */
    private String answer1;
    private String answer2;
    private Boolean answer3;
    private String answer4;
    private String answer5;
    private Boolean answer6;
    private String answer7;
    private String answer8;
    private Boolean answer9;
    private String answer10;
    private String answer11;
    private String answer12;

    private final Context context;

    public PaddleFormQuestions(Context context) {
        this.context = context;

        setupQuestion1();
        setupQuestion2();
        setupQuestion4();
        setupQuestion5();
        setupQuestion7();
        setupQuestion8();
        setupQuestion10();
        setupQuestion11();
        setupQuestion12();
    }

    /**
     * Keys take the form year-month with a zero-based, two-digit month, and values show the year
     * and the localized month name.
     */
    private void setupQuestion1() {
        question1Options = new LinkedHashMap<>();
        DateFormatSymbols dfs = new DateFormatSymbols(Locale.getDefault());
        String[] months = dfs.getMonths();
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);

        // The first option is "never played", keyed with the current year and month. For example,
        // with month index 2 in year Y this gives Y-02, then Y-01 and Y-00, then every month of
        // Y-1 from 11 down to 00, and so on back 30 years. Skipping the current month therefore
        // keeps the first key unique.
        question1Options.put(year + "-" + String.format(Locale.getDefault(), "%02d", month), context.getString(R.string.neverPlayed));
        for (int y = year; y >= year - 30; y--) {
            for (int m = 11; m >= 0; m--) {
                // En el año actual solo se incluyen los meses ya pasados
                if (y == year && m >= month) {
                    continue;
                }

                String key = y + "-" + String.format(Locale.getDefault(), "%02d", m);
                String value = y + " - " + months[m];
                question1Options.put(key, value);
            }
        }
    }

    /**
     * Returns a new list of labels in map order, which is the order the setter uses to map indexes
     * to keys.
     */
    public List<String> getQuestion1Options() {
        return new ArrayList<>((question1Options.values()));
    }

    public String getAnswer1() {
        return answer1;
    }

    /**
     * The index is a spinner position turned into the key at that position. An index at or past
     * the size is ignored and keeps any earlier answer. A negative index reaches ArrayList.get,
     * which throws IndexOutOfBoundsException.
     */
    public void setAnswer1(int index) {
        ArrayList<String> listReferences = new ArrayList<>(question1Options.keySet());
        if (index < listReferences.size()) {
            answer1 = listReferences.get(index);
        }
    }

    private void setupQuestion2() {
        question2Options = new LinkedHashMap<>();

        // The first four entries of the resource array are stored under the fractional codes 0,
        // 0.25, 0.33 and 0.5, so the array needs at least four items. Later entries get
        // whole-number codes: element 4 gets "1", element 5 gets "2", and so on.
        String[] matchesPlayed = context.getResources().getStringArray(R.array.matchPlayerRecently);
        question2Options.put("0", matchesPlayed[0]);
        question2Options.put("0.25", matchesPlayed[1]);
        question2Options.put("0.33", matchesPlayed[2]);
        question2Options.put("0.5", matchesPlayed[3]);

        for(int i = 4; i < matchesPlayed.length; i++){
            question2Options.put(String.valueOf(i-3), matchesPlayed[i]);
        }
    }

    public List<String> getQuestion2Options() {
        return new ArrayList<>((question2Options.values()));
    }

    public String getAnswer2() {
        return answer2;
    }

    public void setAnswer2(int index) {
        ArrayList<String> listReferences = new ArrayList<>(question2Options.keySet());
        if (index < listReferences.size()) {
            answer2 = listReferences.get(index);
        }
    }

    public String getAnswer3() {
        // Returns "1" when the switch was on and an empty string when it was off.
        return answer3 ? "1" : "";
    }

    public void setAnswer3(Boolean answer3) {
        this.answer3 = answer3;
    }

    /**
     * Gives 61 options: "1" for one month, "2" to "60" with the plural label, and "61" for more
     * than 60 months.
     */
    private void setupQuestion4() {
        question4Options = new LinkedHashMap<>();
        question4Options.put("1", "1 " + context.getString(R.string.month));
        String months = context.getString(R.string.months);
        for (int i = 2; i <= 60; i++) {
            question4Options.put(String.valueOf(i), i + " " + months);
        }
        question4Options.put("61", context.getString(R.string.more60months));
    }

    public List<String> getQuestion4Options() {
        return new ArrayList<>((question4Options.values()));
    }

    public String getAnswer4() {
        return answer4;
    }

    public void setAnswer4(int index) {
        ArrayList<String> listReferences = new ArrayList<>(question4Options.keySet());
        if (index < listReferences.size()) {
            answer4 = listReferences.get(index);
        }
    }

    /**
     * Each key is the position of the label in the resource array.
     */
    private void setupQuestion5() {
        question5Options = new LinkedHashMap<>();
        String[] lastPaddleGame = context.getResources().getStringArray(R.array.lastPaddleGameTime);
        for (int i = 0; i < lastPaddleGame.length; i++) {
            question5Options.put(String.valueOf(i), lastPaddleGame[i]);
        }
    }

    public List<String> getQuestion5Options() {
        return new ArrayList<>((question5Options.values()));
    }

    public String getAnswer5() {
        return answer5;
    }

    public void setAnswer5(int index) {
        ArrayList<String> listReferences = new ArrayList<>(question5Options.keySet());
        if (index < listReferences.size()) {
            answer5 = listReferences.get(index);
        }
    }

    public String getAnswer6() {
        return answer6 ? "1" : "";
    }

    public void setAnswer6(Boolean answer6) {
        this.answer6 = answer6;
    }

    private void setupQuestion7() {
        question7Options = new LinkedHashMap<>();
        // Keys and labels "0" to "10" are the same number, and "11" stands for more than ten
        // tournaments.
        for (int i = 0; i <= 10; i++) {
            question7Options.put(String.valueOf(i), String.valueOf(i));
        }
        question7Options.put("11", context.getString(R.string.more10Tournaments));
    }

    public List<String> getQuestion7Options() {
        return new ArrayList<>((question7Options.values()));
    }

    public String getAnswer7() {
        return answer7;
    }

    public void setAnswer7(int index) {
        ArrayList<String> listReferences = new ArrayList<>(question7Options.keySet());
        if (index < listReferences.size()) {
            answer7 = listReferences.get(index);
        }
    }

    private void setupQuestion8() {
        question8Options = new LinkedHashMap<>();
        String[] matchesPlayed = context.getResources().getStringArray(R.array.federatedPaddlePlayer);
        question8Options.put("0", matchesPlayed[0]);

        for(int i = 1; i < matchesPlayed.length; i++){
            question8Options.put(String.valueOf(i-1), matchesPlayed[i]);
        }
    }

    public List<String> getQuestion8Options() {
        return new ArrayList<>((question8Options.values()));
    }

    public String getAnswer8() {
        return answer8;
    }

    public void setAnswer8(int index) {
        ArrayList<String> listReferences = new ArrayList<>(question8Options.keySet());
        if (index < listReferences.size()) {
            answer8 = listReferences.get(index);
        }
    }

    public String getAnswer9() {
        return answer9 ? "1" : "";
    }

    public void setAnswer9(Boolean answer9) {
        this.answer9 = answer9;
    }

    /**
     * Same 61 month options as question 4.
     */
    private void setupQuestion10() {
        question10Options = new LinkedHashMap<>();
        question10Options.put("1", "1 " + context.getString(R.string.month));
        String months = context.getString(R.string.months);
        for (int i = 2; i <= 60; i++) {
            question10Options.put(String.valueOf(i), i + " " + months);
        }
        question10Options.put("61", context.getString(R.string.more60months));
    }

    public List<String> getQuestion10Options() {
        return new ArrayList<>((question10Options.values()));
    }

    public String getAnswer10() {
        return answer10;
    }

    public void setAnswer10(int index) {
        ArrayList<String> listReferences = new ArrayList<>(question10Options.keySet());
        if (index < listReferences.size()) {
            answer10 = listReferences.get(index);
        }
    }

    /**
     * Each key is the position of the label in the resource array.
     */
    private void setupQuestion11() {
        question11Options = new LinkedHashMap<>();
        String[] sportDayPerWeek = context.getResources().getStringArray(R.array.sportDayPerWeek);
        for (int i = 0; i < sportDayPerWeek.length; i++) {
            question11Options.put(String.valueOf(i), sportDayPerWeek[i]);
        }
    }

    public List<String> getQuestion11Options() {
        return new ArrayList<>((question11Options.values()));
    }

    public String getAnswer11() {
        return answer11;
    }

    public void setAnswer11(int index) {
        ArrayList<String> listReferences = new ArrayList<>(question11Options.keySet());
        if (index < listReferences.size()) {
            answer11 = listReferences.get(index);
        }
    }

    private void setupQuestion12() {
        question12Options = new LinkedHashMap<>();

        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Lists years from the current year down to 1951, newest first, each used as its own key;
        // "1950" is added last and stands for any year before 1950.
        for (int y = year; y >= 1951; y--) {
            question12Options.put(String.valueOf(y), String.valueOf(y));
        }
        question12Options.put("1950", context.getString(R.string.before1950));
    }

    public List<String> getQuestion12Options() {
        return new ArrayList<>((question12Options.values()));
    }

    public String getAnswer12() {
        return answer12;
    }

    public void setAnswer12(int index) {
        ArrayList<String> listReferences = new ArrayList<>(question12Options.keySet());
        if (index < listReferences.size()) {
            answer12 = listReferences.get(index);
        }
    }

}

package com.cymeto.utilscore;

/**
 * Marks sensitive words in a text: each one found is wrapped in red HTML, so a text without any
 * comes back unchanged.
 */
public class WordFilter {
    private static final String[] WORDS = {"傻逼", "操你", "他妈的", "去死", "fuck", "shit"};

    public String filter_jk_info(String text) {
        String result = text;
        for (String word : WORDS) {
            // Replaces every occurrence, case-sensitively: "FUCK" stays unmarked.
            result = result.replace(word, "<font color='#FF0000'>" + word + "</font>");
        }
        return result;
    }
}

/*
 * Censors profanity by matching text against a word list and replacing each match with asterisks
 * of the same length. The instance methods report through the ProfanityListener given to the
 * constructor, while the static methods return their result directly. Every method that takes a
 * list first copies it into one static list, so all instances and static calls share that list and
 * the length limits. Matching is either by whole space-separated tokens or by every substring up
 * to a length limit; getCensoredTextOld instead checks a normalized copy against the keys of a
 * static map.
 */
package com.misarel.collabtic.utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class ProfanityWordFilter {

    ProfanityListener profanityListener;
    /**
     * Cleared and refilled at the start of each list-taking call, so the last call's list is what
     * any later lookup sees.
     */
    private static List<String> profanityWordList = new ArrayList<>();
    /**
     * Carried over between calls: a spaced input only ever raises it, while an input with no space
     * sets it to that input's full length.
     */
    private static int largestWordLength1 = 0;
    /**
     * Set from the caller's length argument; because the scan needs j < length, a length of 5 lets
     * substrings of at most 4 characters match.
     */
    private static int largestWordLength2;


    public ProfanityWordFilter(ProfanityListener profanityListener){
        this.profanityListener = profanityListener;
    }


    /**
     * Token lookup is exact and case-sensitive, but the replacement ignores case; "you are bad"
     * with list ["bad"] pads to " you are bad ", finds "bad", and yields "you are ***".
     */
    public void censorOnlyByFullWords(String text, ArrayList<String> listFromDb){
        profanityWordList.clear();
        profanityWordList.addAll(listFromDb);
        ArrayList<String > badWordsArray=new ArrayList();
        boolean profanityTextFound =false;
        // The leading and trailing spaces let the first and last tokens sit between the spaces
        // that the replacement pattern needs.
        text = " " + text+ " ";

        // Splitting on single spaces keeps punctuation on the token, so "bad," does not match
        // "bad".
        String [] arrayOfWords = text.split(" ");
        for(int i=0;i<arrayOfWords.length; i++){
               if( profanityWordList.contains(arrayOfWords[i])){
                   profanityTextFound =true;
                   badWordsArray.add(arrayOfWords[i]);
            }
        }

        for( String str: badWordsArray){
           char [] stars = new char[str.length()];
           Arrays.fill(stars, '*');
           String badwordStars = new String(stars);
            // Pattern.quote makes the word match literally, and the surrounding spaces keep it
            // from matching inside a longer word.
            text = text.replaceAll("(?i) "+Pattern.quote(str)+" ", " "+ badwordStars+" ");
        }

        // Removes the two padding spaces added before the split.
        text = text.substring(1, text.length() - 1);
        profanityListener.onProfinityFound(profanityTextFound, text);
    }


    public void removeCensoredText(String str, ArrayList<String> listFromDb, int length){
        profanityWordList.clear();
        profanityWordList.addAll(listFromDb);
        largestWordLength2 = length;
        boolean profanityTextFound =false;
        // A null input still produces a callback, with false and empty text.
        if ( str == null){
            profanityListener.onProfinityFound(false,"");
            return;
        }
        ArrayList<String > badWordsArray=new ArrayList();
        for (int i = 0; i < str.length(); i++){
                for (int j = 1; j < str.length() + 1 - i ; j++){
                    if (j < largestWordLength2){
                        String output = str.substring(i, i + j);
                        // The flag is overwritten on every check, so it holds only the result of
                        // the latest substring tested.
                        profanityTextFound = profanityWordList.contains(output);
                        if (profanityTextFound){
                            badWordsArray.add(output);

                            // censor a fresh copy so the scanned input stays unchanged
                            String censoredText = str;
                            for(String badWord: badWordsArray){
                                char [] stars = new char[badWord.length()];
                                Arrays.fill(stars, '*');
                               String badwordStars = new String(stars);
                               censoredText = censoredText.replaceAll("(?i)"+Pattern.quote(badWord),badwordStars);
                               // Fires inside the loop once per word collected so far, each time
                               // with the text censored by every word collected up to that point.
                               profanityListener.onProfinityFound(profanityTextFound, censoredText);
                            }
                        }
                    }
                }
        }

        // Sent after the scan ends, with empty text and the flag from the last substring checked.
        profanityListener.onProfinityFound(profanityTextFound, "");

    }

    /**
     * Returns true at the first substring found in the list; matching is case-sensitive.
     */
    public static Boolean checkCensoredRequired(String str, ArrayList<String> listFromDb ){
        profanityWordList.clear();
        profanityWordList.addAll(listFromDb);
        if ( str == null){
            return false;
        }
        boolean profanityTextFound =false;
        ArrayList<String> badWordsArray=new ArrayList();

        //first set the largest word length
        if (str.contains(" ")) {
            String[] arrayOfWords = str.split(" ");
            for(int i=0; i< arrayOfWords.length; i++){
                // For "ab cde" the tokens have lengths 2 and 3, so the limit becomes at least 3.
                if (arrayOfWords[i].length() > largestWordLength1){
                    largestWordLength1 = arrayOfWords[i].length();
                }
            }
        }
        else{
            largestWordLength1 = str.length();
        }

        //loop through the input string and compare it to the list of profainity words
        for (int i = 0; i < str.length(); i++){
            for (int j = 1; j < str.length() + 1 - i ; j++){
                // Uses <=, so a substring as long as the limit is checked, unlike the strict < in
                // removeCensoredText.
                if (j <= largestWordLength1){
                    String output = str.substring(i, i + j); //grab a subset word to check profainity
                    profanityTextFound = profanityWordList.contains(output);
                    if (profanityTextFound) {
                        return profanityTextFound;
                    }
                }
            }
        }
        return profanityTextFound;
    }


    /**
     * Collects every matching substring, then stars each one case-insensitively; "abcd" with list
     * ["bc"] gives "a**d".
     */
    public static String getCensoredText(String str, ArrayList<String> listFromDb){
        profanityWordList.clear();
        profanityWordList.addAll(listFromDb);
        boolean profanityTextFound =false;

        if ( str == null){
            return "";
        }

        ArrayList<String > badWordsArray=new ArrayList();

        //first set the largest word length
        if (str.contains(" ")) {
            String[] arrayOfWords = str.split(" ");
            for(int i=0; i< arrayOfWords.length; i++){
                if (arrayOfWords[i].length() > largestWordLength1){
                    largestWordLength1 = arrayOfWords[i].length();
                }
            }
        }
        else{
            largestWordLength1 = str.length();
        }

        //loop through the input string and compare it to the list of profainity words
        for (int i = 0; i < str.length(); i++){
            for (int j = 1; j < str.length() + 1 - i ; j++){
                if (j <= largestWordLength1){
                    String output = str.substring(i, i + j); //grab a subset word to check profainity
                    profanityTextFound = profanityWordList.contains(output);
                    if (profanityTextFound) {
                       badWordsArray.add(output);
                    }
                }
            }
        }

        for(String badWord: badWordsArray){
            char [] stars = new char[badWord.length()];
            Arrays.fill(stars, '*');
            String badwordStars = new String(stars);
            // Replacements run in the order words were found, so a word overlapping characters
            // already starred no longer matches.
            str = str.replaceAll("(?i)" + Pattern.quote(badWord),badwordStars);
        }

        return str;
    }










    /* Implementation using HashMap
     */


    private static Map<String, String[]> allProfanityWords = new HashMap<String, String[]>();

        /**
         * Matches against a normalized copy, and a key is skipped when the copy contains any
         * exception string stored with it.
         */
        public static String getCensoredTextOld(String str){

        if ( str == null){
            return "";
        }

        // normalized copy used only for matching; censoring is applied to the original text
        String normalized =  str.replaceAll("1","i");
        // "B4d!" becomes "B4di" here, then "Badi" after the next steps and "badi" once lowercased.
        normalized =  normalized.replaceAll("!","i");
        normalized =  normalized.replaceAll("3","e");
        normalized =  normalized.replaceAll("4","a");
        normalized =  normalized.replaceAll("@","a");
        normalized =  normalized.replaceAll("5","s");
        normalized =  normalized.replaceAll("7","t");
        normalized =  normalized.replaceAll("0","o");
        normalized =  normalized.replaceAll("9","g");

        normalized = normalized.toLowerCase();
        // Spaces and other non-letters are dropped, so letters from neighbouring words join into
        // one string to search.
        normalized = normalized.replaceAll("[^a-zA-Z]", "");

        ArrayList<String > badWordsArray=new ArrayList();

        for (int i = 0; i < normalized.length(); i++){
            for (int j = 1; j < normalized.length() + 1 -i ; j++){
                // The length limit is the one left by the static methods, compared strictly.
                if (j < largestWordLength1){
                    String output = normalized.substring(i, i + j);
                    if (allProfanityWords.containsKey(output)) {
                        // Here the flag means an exception matched, which stops the substring from
                        // being censored.
                        boolean profanityTextFound =false;
                        //check if there no exceptions matching
                        String[] arrExceptions = allProfanityWords.get(output);
                        for (int i1=0;i1<arrExceptions.length;i1++) {
                            String exception = arrExceptions[i1];
                            if(normalized.contains(exception)) {
                                profanityTextFound = true;
                                break;
                            }
                        }
                        if (!profanityTextFound) {
                            badWordsArray.add(output);
                        }
                    }
                }
            }
        }

        for(String badWord: badWordsArray){
            char [] stars = new char[badWord.length()];
            Arrays.fill(stars, '*');
            String badwordStars = new String(stars);

            // The match is done on the original text, which is not normalized, so a form found
            // only through digit or symbol substitution is left unchanged.
            str = str.replaceAll("(?i)"+badWord,badwordStars);
        }

        return str;
    }


    /**
     * Receives whether a match was found and the censored text.
     */
    public interface ProfanityListener{

        void onProfinityFound(boolean found, String censuredText);

    }




}

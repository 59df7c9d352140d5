/*
 * Holds only a nested Result whose toString returns a fixed recognizer label.
 */
package com.microblink.entities.recognizers.blinkid.slovenia;

@Deprecated
public class SloveniaIdBackRecognizerTemplate {
   public static class Result {
       @Override
       public String toString() {
           return "Slovenia Id Back Recognizer";
       }
   }
}

/*
 * Turns each recognizer in a bundle into an entry with its name, optional document class,
 * ping-exclusion flag and result status. The batcher then builds a batch from those entries and
 * the session number, and the dispatcher receives it. The dispatcher is created from the Android
 * context once, at construction, and is shared by dispatching and flush.
 */
package com.microblink.blinkid.secured;

import android.content.Context;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.generic.BlinkIdCombinedRecognizer;
import com.microblink.entities.recognizers.blinkid.generic.BlinkIdRecognizer;
import com.microblink.entities.recognizers.blinkid.generic.classinfo.ClassInfo;

import java.util.ArrayList;

public final class DefaultPingManager implements PingManager {

    public final PingDispatcher sender;
    public final PingBatcher batcher;

    public DefaultPingManager(Context context) {
        sender = new PingDispatcher(context);
        batcher = new PingBatcher();
    }

    @Override
    public final void flush() {
        sender.flush();
    }

    @Override
    public final void submitBundle(RecognizerBundle bundle, int sessionNumber) {
        Recognizer<Recognizer.Result>[] recognizers = bundle.getRecognizers();
        ArrayList<RecognizerEntry> recognizerEntries = new ArrayList<>();
        // Entries keep the bundle's recognizer order, and an empty bundle still produces and
        // dispatches a batch with no entries.
        for (Recognizer<Recognizer.Result> recognizer : recognizers) {
            String name = recognizer.getName();
            Recognizer.Result result = recognizer.getResult();
            boolean isBlinkIdResult = result instanceof BlinkIdRecognizer.Result;
            RecognizerInfo.DocumentClass documentClass = null;
            ClassInfo classInfo;
            // only BlinkID results carry document class information
            if (isBlinkIdResult) {
                classInfo = ((BlinkIdRecognizer.Result) result).getClassInfo();
            } else if (result instanceof BlinkIdCombinedRecognizer.Result) {
                classInfo = ((BlinkIdCombinedRecognizer.Result) result).getClassInfo();
            } else {
                classInfo = null;
            }
            // The document class stays null for recognizers whose result is neither BlinkID result
            // type, or whose class info is null.
            if (classInfo != null) {
                // Country, region and type are stored as their enum constant names.
                String country = classInfo.getCountry().name();
                String region = classInfo.getRegion().name();
                String type = classInfo.getType().name();
                documentClass = new RecognizerInfo.DocumentClass(country, region, type);
            }
            RecognizerInfo recognizerInfo = new RecognizerInfo(name, documentClass);
            boolean excludedFromPing = recognizer.isExcludedFromPing();
            Recognizer.Result.State resultState = recognizer.getResult().getResultState();
            int status;
            // StageValid counts as UNCERTAIN, so only a fully Valid result is reported as VALID.
            switch (resultState) {
                case Empty:
                    status = RecognizerEntry.Status.EMPTY;
                    break;
                case Uncertain:
                case StageValid:
                    status = RecognizerEntry.Status.UNCERTAIN;
                    break;
                case Valid:
                    status = RecognizerEntry.Status.VALID;
                    break;
                // Any other state throws, which ends the whole submission before the batch is
                // created, so nothing from this bundle is dispatched.
                default:
                    {
                        String message = "Unexpected value: ".concat(String.valueOf(resultState));
                        throw new IllegalStateException(message);
                    }
            }
            // Recognizers excluded from ping are still added, and they carry the flag instead of
            // being dropped.
            recognizerEntries.add(new RecognizerEntry(recognizerInfo, excludedFromPing, status));
        }
        PingBatch batch = batcher.createBatch(recognizerEntries, sessionNumber);
        sender.dispatch(batch);
    }
}

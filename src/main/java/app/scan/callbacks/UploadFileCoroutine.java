package app.scan.callbacks;

import app.capture.entity.DocumentMultipartEntity;
import app.scan.repository.DocumentUploader;
import app.ocr.data.remote.DocumentDataSourceAdapter;

import com.sc.rdc.ui.androidlib.daon.ui.entities.RequestInfo;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that uploads one captured file and reports the outcome through the given
 * callbacks.
 */
@t.l.j.a.e_2(c = "com.sc.rdc.ui.androidlib.daon.plugins.IdentityScanPlugin$uploadFile$1", f = "IdentityScanPlugin.kt", l = {}, m = "invokeSuspend")
public final class UploadFileCoroutine extends t.l.j.a.h implements kotlin.jvm.functions.Function2<CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public CoroutineScope scope;
    public final DocumentDataSourceAdapter repository;
    public final File file;
    public final RequestInfo requestInfo;
    public final kotlin.jvm.functions.Function1 onSuccess;
    public final kotlin.jvm.functions.Function1 onError;

    public UploadFileCoroutine(DocumentDataSourceAdapter documentDataSource, File file, RequestInfo requestInfo, kotlin.jvm.functions.Function1 onSuccessHandler, kotlin.jvm.functions.Function1 onErrorHandler, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.repository = documentDataSource;
        this.file = file;
        this.requestInfo = requestInfo;
        this.onSuccess = onSuccessHandler;
        this.onError = onErrorHandler;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object obj, kotlin.coroutines.Continuation<?> completion) {
        // Each run gets its own copy bound to the new scope, so the stored fields are shared but
        // the scope is not.
        UploadFileCoroutine uploadFileCoroutine = new UploadFileCoroutine(this.repository, this.file, this.requestInfo, this.onSuccess, this.onError, completion);
        uploadFileCoroutine.scope = (CoroutineScope) obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) uploadFileCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UploadFileCoroutine) (Object) a(obj, (kotlin.coroutines.Continuation) obj2)).f(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object f(Object obj) {
        // Rethrows if the coroutine was resumed with a failure before any work starts.
        r.b.m.a.o0(obj);
        DocumentUploader documentUploader = this.repository;
        File file = this.file;
        RequestInfo requestInfo = this.requestInfo;
        String documentType = requestInfo.documentType;
        String countryCode = requestInfo.countryCode;
        // The content type is always sent as JPEG, whatever the file holds; document type and
        // country come from the request.
        Object upload = documentUploader.upload(file, documentType, "image/jpg", countryCode);
        // A result that is not a failure holds the uploaded document
        if (!(upload instanceof kotlin.Result.Failure)) {
            DocumentMultipartEntity document = (DocumentMultipartEntity) upload;
            kotlin.jvm.functions.Function1 onSuccess = this.onSuccess;
            // Either callback may be null; the matching outcome is then dropped without notice.
            if (onSuccess != null) {
                onSuccess.invoke(document);
            }
        }
        // Yields null on success, so at most one of the two callbacks runs per upload.
        Throwable error = kotlin.Result.Failure(upload);
        if (error != null) {
            kotlin.jvm.functions.Function1 onError = this.onError;
            if (onError != null) {
                onError.invoke(error);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

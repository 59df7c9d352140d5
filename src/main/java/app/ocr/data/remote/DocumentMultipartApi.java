package app.ocr.data.remote;

import com.sc.rdc.ui.androidlib.daon.data.entities.DocumentMultipartCSLRawEntity;

import v.c0;

import y.c0.m_2;

/**
 * Multipart upload endpoint. The Locale header comes first, followed by three form parts.
 */
public interface DocumentMultipartApi {
	@m_2("documents")
	@y.c0.j
	y.b<DocumentMultipartCSLRawEntity> uploadDocument(@y.c0.h("Locale") String locale, @y.c0.o_2 c0.c filePart, @y.c0.o_2 c0.c documentTypePart, @y.c0.o_2 c0.c contentTypePart);
}

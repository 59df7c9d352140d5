/*
 * Shows a PDF full screen inside a dialog, as a scrolling list of pages. The companion builds the
 * fragment with a PdfRenderer opened on a file descriptor. onCreateView hands that renderer to a
 * PdfPreviewAdapter in a RecyclerView, the Done text dismisses the dialog, and onDismiss closes
 * the renderer. Because the renderer is kept only in a field, it must be set through newInstance
 * before the view is created.
 */
package com.sc.retail.scmobile.cordova_plugins.pdf_viewer;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pdf.preview.PdfPreviewAdapter;

import java.io.IOException;

import com.scb.breezebanking.zm.R;

import kotlin.jvm.internal.Intrinsics;

public final class PdfPreviewDialogFragment extends DialogFragment {
   public static final PdfPreviewDialogFragment.Companion Companion = new PdfPreviewDialogFragment.Companion();
   /**
    * Set only by newInstance; from then on this fragment owns it and closes it on dismiss.
    */
   public PdfRenderer renderer;

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The full-screen style is applied in onCreate so it is already in effect when the dialog is
      // built.
      this.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_fragment_full_screen);
   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      View root = inflater.inflate(R.layout.fragment_pdf_preview, container, false);
      ((TextView)root.findViewById(R.id.pdf_preview_done)).setOnClickListener(new View.OnClickListener() {
         public final void onClick(View clicked) {
            PdfPreviewDialogFragment.this.dismiss();
         }
      });
      RecyclerView pageList = (RecyclerView)root.findViewById(R.id.pdf_preview_list);
      Context layoutContext = pageList.getContext();
      // A LinearLayoutManager with its default orientation lists the pages vertically.
      pageList.setLayoutManager(new LinearLayoutManager(layoutContext));
      Context adapterContext = pageList.getContext();
      Intrinsics.checkExpressionValueIsNotNull(adapterContext, "context");
      PdfRenderer pdfRenderer = this.renderer;
      // A preview recreated from saved state has no renderer, so it closes.
      if(pdfRenderer == null) {
         this.dismissAllowingStateLoss();
         return root;
      } else {
         pageList.setAdapter(new PdfPreviewAdapter(adapterContext, pdfRenderer));
         return root;
      }
   }

   public void onDismiss(DialogInterface dialog) {
      Intrinsics.checkParameterIsNotNull(dialog, "dialog");
      // The renderer is closed only after dismissal. When onCreateView dismissed the dialog for
      // lack of a renderer, the field is null and there is nothing to close.
      super.onDismiss(dialog);
      PdfRenderer pdfRenderer = this.renderer;
      if(pdfRenderer != null) {
         pdfRenderer.close();
      }
   }

   public void onStart() {
      super.onStart();
      Dialog dialog = this.getDialog();
      if(dialog != null) {
         Window window = dialog.getWindow();
         if(window != null) {
            // The dialog window fills the screen in both directions.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
         }
      }

   }

   public void onDestroyView() {
      super.onDestroyView();
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * If creating the renderer fails, the descriptor is closed here and the error rethrown, so
       * the caller is left with no open descriptor. On success, the renderer holds the descriptor.
       */
      public final PdfPreviewDialogFragment newInstance(ParcelFileDescriptor descriptor) throws IOException {
         PdfPreviewDialogFragment fragment = new PdfPreviewDialogFragment();
         try {
            fragment.renderer = new PdfRenderer(descriptor);
         } catch (Throwable error) {
            descriptor.close();
            throw error;
         }
         return fragment;
      }
   }
}

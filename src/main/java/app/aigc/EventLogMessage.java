/*
 * Three deferred actions share one Function0 and are chosen by kind. Kind 0 formats an error-style
 * log line. Kind 1 formats an event name with its Bundle parameters. Kind 2 launches the bottom
 * sheet's media picker and returns Unit.
 */
package app.aigc;

import android.os.Bundle;

import aigc.hottemplate.AigcHotTemplateBottomSheet;

import aigc.picker.ui.AigcMediaPickerInput;

import kotlin.Unit;


import kotlin.jvm.functions.Function0;

public final class EventLogMessage implements Function0 {
   public final int kind;
   public final String name;
   public final Object payload;

   public EventLogMessage(String name, Object payload, int kind) {
      this.kind = kind;
      this.name = name;
      this.payload = payload;
   }

   /**
    * Sets kind to 2 and stores the sheet as the payload, so invoke takes the picker branch.
    */
   public EventLogMessage(AigcHotTemplateBottomSheet sheet, String name) {
      this.kind = 2;
      this.payload = sheet;
      this.name = name;
   }

   public Object invoke() {
      switch (this.kind) {
         case 0:
            String message = (String)this.payload;
            return "[" + this.name + "] !!! " + message;
         case 1:
            Bundle params = (Bundle)this.payload;
            // The Bundle appears in the text through its own toString.
            return "eventName: " + this.name + " , params: " + params;
         // Every kind above 1 lands here, so the payload must be the sheet. The picker input uses
         // "done_change", this name and Pick mode.
         default:
            ((AigcHotTemplateBottomSheet)this.payload).resultLauncher.launch(new AigcMediaPickerInput("done_change", this.name, aigc.picker.ui.AigcPickerMode.Pick));
            return Unit.INSTANCE;
      }
   }
}

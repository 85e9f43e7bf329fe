/*
 * Carries one PressureApp reference, fixed when the holder is constructed.
 */
package app.pressure.core;

import com.bp.healthtracker.PressureApp;

public final class AppHolder {
   public final PressureApp app;

   public AppHolder(PressureApp app) {
      this.app = app;
   }
}

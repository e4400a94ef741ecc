/*
 * Dialog button handler that cancels the dialog it belongs to; the properties box's "Ok" button
 * uses it.
 */
package app.gallery.video;

import android.content.DialogInterface;

public class CancelClickListener
  implements DialogInterface.OnClickListener
{
  public CancelClickListener(ShowPropertiesClickListener paramShowPropertiesClickListener) {}
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // cancel() closes the dialog and fires any cancel listener set on it.
    paramDialogInterface.cancel();
  }
}

/*
 * Orders MediaItem objects by dateModified. ASCENDING puts the oldest first, and any other order
 * puts the newest first by swapping which item is read as first.
 */
package app.media.model;

import app.media.MediaItem;

import java.util.Comparator;

public final class DateComparator
  implements Comparator
{
  public final SortOrder order;
  
  public DateComparator(SortOrder paramSortOrder)
  {
    order = paramSortOrder;
  }
  
  @Override
  public int compare(Object paramObject1, Object paramObject2)
  {
    MediaItem localMediaItem1 = (MediaItem)paramObject1;
    MediaItem localMediaItem2 = (MediaItem)paramObject2;
    long first;
    long second;
    // Descending swaps the operands instead of negating a result. With dates 10 and 20, ASCENDING
    // gives -1, and DESCENDING compares 20 with 10 and gives 1.
    switch (order)
    {
    case ASCENDING: 
      first = localMediaItem1.dateModified;
      second = localMediaItem2.dateModified;
      break;
    default: 
      first = localMediaItem2.dateModified;
      second = localMediaItem1.dateModified;
      break;
    }
    // Explicit comparisons instead of subtraction keep the sign right for long values whose
    // difference would not fit in an int.
    if (first < second) {
      return -1;
    }
    if (first == second) {
      return 0;
    }
    return 1;
  }
}

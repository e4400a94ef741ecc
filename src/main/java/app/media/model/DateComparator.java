package app.media.model;

import app.media.MediaItem;

import java.util.Comparator;

/**
 * Orders MediaItems by modification time. Descending swaps the operands, so newer items come
 * first.
 */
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
    long l2;
    long l1;
    switch (order)
    {
    case ASCENDING: 
      l2 = localMediaItem1.dateModified;
      l1 = localMediaItem2.dateModified;
      break;
    default: 
      l2 = localMediaItem2.dateModified;
      l1 = localMediaItem1.dateModified;
      break;
    }
    // Uses explicit comparisons rather than subtraction, so distant long timestamps cannot
    // overflow an int result.
    if (l2 < l1) {
      return -1;
    }
    if (l2 == l1) {
      return 0;
    }
    return 1;
  }
}

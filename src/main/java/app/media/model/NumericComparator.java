/*
 * Orders MediaItem objects by path through Q.b, passing the two paths in order for ASCENDING and
 * swapped for any other order.
 */
package app.media.model;

import b.x.Q;

import app.media.MediaItem;

import java.util.Comparator;

public final class NumericComparator
  implements Comparator
{
  public final SortOrder order;
  
  public NumericComparator(SortOrder paramSortOrder)
  {
    order = paramSortOrder;
  }
  
  @Override
  public int compare(Object paramObject1, Object paramObject2)
  {
    MediaItem localMediaItem1 = (MediaItem)paramObject1;
    MediaItem localMediaItem2 = (MediaItem)paramObject2;
    switch (order)
    {
    case ASCENDING: 
      return Q.b(localMediaItem1.path, localMediaItem2.path);
    default: 
      // Swapping the arguments reverses the order without negating the result.
      return Q.b(localMediaItem2.path, localMediaItem1.path);
    }
  }
}

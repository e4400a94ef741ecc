/*
 * Orders MediaItem objects by full path string, lexicographically and case-sensitively. ASCENDING
 * keeps operand order, and any other order swaps the operands.
 */
package app.media.model;

import app.media.MediaItem;

import java.util.Comparator;

public final class PathComparator
  implements Comparator
{
  public final SortOrder order;
  
  public PathComparator(SortOrder paramSortOrder)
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
      // "/a/b.jpg" sorts before "/a/c.jpg" because 'b' < 'c'.
      return localMediaItem1.path.compareTo(localMediaItem2.path);
    default: 
      return localMediaItem2.path.compareTo(localMediaItem1.path);
    }
  }
}

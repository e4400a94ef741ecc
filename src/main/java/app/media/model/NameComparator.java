/*
 * Orders MediaItem objects by getName() with String.compareTo. ASCENDING keeps operand order, and
 * any other order swaps the operands to reverse it.
 */
package app.media.model;

import app.media.MediaItem;

import java.util.Comparator;

public final class NameComparator
  implements Comparator
{
  public final SortOrder order;
  
  public NameComparator(SortOrder paramSortOrder)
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
      // compareTo is case-sensitive and puts uppercase letters before lowercase, so "Zoo" sorts
      // before "apple".
      return localMediaItem1.getName().compareTo(localMediaItem2.getName());
    default: 
      return localMediaItem2.getName().compareTo(localMediaItem1.getName());
    }
  }
}

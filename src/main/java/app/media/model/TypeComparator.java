/*
 * Orders MediaItem objects by their type field's compareTo. ASCENDING keeps operand order, and any
 * other order swaps the operands to reverse it.
 */
package app.media.model;

import app.media.MediaItem;

import java.util.Comparator;

public final class TypeComparator
  implements Comparator
{
  public final SortOrder order;
  
  public TypeComparator(SortOrder paramSortOrder)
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
      return localMediaItem1.type.compareTo(localMediaItem2.type);
    default: 
      return localMediaItem2.type.compareTo(localMediaItem1.type);
    }
  }
}

package app.sort;

class ArraySorter {

   private Node2[][] rows;
   private boolean ascending;
   private int direction;

   private void sortSegment(Node2 node1,int i)
   {
       // The flag is read once here, so a change to Flags.halted during this call is not seen.
       boolean halted = Flags.halted;
       // Out-of-range indexes do nothing at all: no slot is written and no link is made.
       if((i>=0) && (i<rows.length))
       {
           // 1 when the outgoing side of each entry is scanned, 0 for the incoming side
           int flag1 = i < node1.rank ? 1 : 0;
           int offset = 0;
           int key = node1.total;
           // Slot 0 stands for the position before any chain entry, so it starts with a balance of
           // zero.
           rowAt(i,offset).value = 0;
           offset++;
           // j counts entries placed before the key, k keeps the running balance
           int j = 0, k = 0;
           Link list = chains[i].first();
           int count;
           scanRows:
           while(true)
           {
               if(list!= null)
               {
                   count = flag1;
                   if(halted)
                   {
                       break;
                   }
                   scanEdges:
                   {
                       if(count != 0)
                       {
                           Graph.Element edge = ((Graph.Element) list.payload()).firstOut();
                           do
                           {
                               if(edge == null)
                               {
                                   // no outgoing edges left: the incoming side is skipped
                                   break scanEdges;
                               }
                               // A negative diff means the neighbour sits before the key. A
                               // positive diff means it sits after.
                               int diff = positions.getInt(edge.target()) - key;
                               count = diff;
                               if(halted)
                               {
                                   break scanRows;
                               }
                               counted:
                               {
                                   if(diff < 0)
                                   {
                                       j++;
                                       k--;
                                       if(!halted)
                                       {
                                           break counted;
                                       }
                                   }
                                   // When node1 has no parent, an equal position (diff 0) counts
                                   // the same as one after the key. Otherwise it is not counted.
                                   if(diff > 0 || node1.parent == null)
                                   {
                                       k++;
                                       if(!halted)
                                       {
                                           break counted;
                                       }
                                   }
                                   // value4 is always 0 here, so neither branch below changes j or
                                   // k.
                                   if(ascending)
                                   {
                                       int value4 = 0;
                                       if(value4 < 0)
                                       {
                                           j++;
                                           k--;
                                           if(!halted)
                                           {
                                               break counted;
                                           }
                                       }
                                       if(value4 > 0)
                                       {
                                           k++;
                                       }
                                   }
                               }
                               edge = edge.nextOut();
                           } while(!halted);
                       }
                       // This scan is reached either when flag1 is 0 or when the outgoing walk
                       // ends through the loop condition.
                       Graph.Element edge = ((Graph.Element) list.payload()).firstIn();
                       while(edge != null)
                       {
                           int diff = positions.getInt(edge.source()) - key;
                           count = diff;
                           if(halted)
                           {
                               break scanRows;
                           }
                           counted:
                           {
                               if(diff < 0)
                               {
                                   j++;
                                   k--;
                                   if(!halted)
                                   {
                                       break counted;
                                   }
                               }
                               if(diff > 0 || node1.parent == null)
                               {
                                   k++;
                                   if(!halted)
                                   {
                                       break counted;
                                   }
                               }
                               if(ascending)
                               {
                                   int value4 = 0;
                                   if(value4 < 0)
                                   {
                                       j++;
                                       k--;
                                       if(!halted)
                                       {
                                           break counted;
                                       }
                                   }
                                   if(value4 > 0)
                                   {
                                       k++;
                                   }
                               }
                           }
                           edge = edge.nextIn();
                           if(halted)
                           {
                               break;
                           }
                       }
                   }
                   // Slot offset gets the running balance after this entry. Slots 1..size of the
                   // chain hold prefix balances.
                   rowAt(i,offset).value = k;
                   list = list.next();
                   offset++;
                   if(!halted)
                   {
                       continue;
                   }
               }
               // amount then covers slot 0 plus one slot per chain entry.
               count = chains[i].size() + 1;
               break;
           }
           int amount = count;
           // Adding j turns each prefix balance into an absolute count. For example, take two
           // entries where the first has one neighbour before the key and the second has one after
           // it. Then j=1, and the slots 0,-1,0 become 1,0,1.
           for(int l = 0; l < amount; l++)
           {
               if(halted)
               {
                   break;
               }
               Node2 node4 = rowAt(i,l);
               node4.value += j;
               // flag1 picks which ends are padded. The outgoing side adds node1.leading and
               // node4.trailing. The incoming side adds node1.trailing and node4.leading.
               if(flag1 != 0)
              {
                   this.link(node1,node4,node4.value + node1.margin + node1.leading + node4.trailing);
                   if(halted)
                   {
                       this.link(node1,node4,node4.value + node1.margin + node1.trailing + node4.leading);
                   }
              }
               else
               {
                   this.link(node1,node4,node4.value + node1.margin + node1.trailing + node4.leading);
               }
               if(halted)
               {
                   break;
               }
           }

           Node2 nodes[] = rows[i];
           // Slots past the chain are linked only while they are non-null and their key equals
           // direction. The first slot that fails either test ends the run.
           for(int index = amount; index < nodes.length && nodes[index] != null && nodes[index].key == direction; index++)
           {
               Node2 node4 = nodes[index];
               // The current link length between the two nodes is read first, so the new link is
               // that length plus node1.margin.
               int gap = this.linkLength(node1,node4);
               this.link(node1,node4,node1.margin + gap);
               if(halted)
               {
                   break;
               }
           }

           return;
       }
   }
}

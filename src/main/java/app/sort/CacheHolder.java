package app.sort;

/**
 * Checker that decides from the step's cached group entries whether nodes a and b match; with no
 * step attached it always answers false.
 */
class CacheHolder extends Step implements Checker
	{
		private ActionStepC step=null;

		public boolean matches(BatchAdapter inner,base.core.Node a,base.core.Node b)
			{
				if (step==null)
					{
						return false;
					}

				// If either node is already ready, the cache is not consulted and the pair never
				// matches.
				if(step.isReady(a) || step.isReady(b))
					{
						return false;
					}

				base.core.Node indexA=step.getIndex(a);
				base.core.Node indexB=step.getIndex(b);

				if (indexA!=null)
					{
						GroupEntry entryA=step.lookup(indexA);

						if (indexB!=null)
							{
								GroupEntry entryB=step.lookup(indexB);

								// both entries ordered: the answer comes from the step's pair table
								if (entryA.order>-1)
									{
										if (entryB.order>-1)
											{
												return step.pairTable[entryA.order][entryB.order];
											}
										else
											{
												return entryA.getCount();
											}
									}
								else
									{
										if (entryB.order>-1)
											{
												return entryB.isEmpty();
											}
										else
											{
												// Two unordered entries match only when their values
												// are different references.
												return (entryA.value!=entryB.value);
											}
									}
							}
						else
							{
								return entryA.getCount();
							}
					}
				else if (indexB!=null)
					{
						GroupEntry entryB=step.lookup(indexB);

						return entryB.isEmpty();
					}
				else
					{
						return false;
					}
			}
	}

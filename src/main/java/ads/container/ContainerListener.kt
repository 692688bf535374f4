package ads.container

/** Someone interested in a container ad's container; a container ad keeps them weakly. */
interface ContainerListener

package news
